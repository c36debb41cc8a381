/*
 * Robolectric tests cover the message threads list, a chat with a host and the thread search
 * screen against the running booking server. Host sessions from MainTabs.login call the server
 * directly to open channels and send messages, and push builds the Firebase messaging service and
 * hands it a chat payload the way Firebase would, which is how the open screens are told to
 * refresh. List helpers read rows by adapter position after MainTabs.settle and wait with
 * Harness.waitUntil, because loading and refreshing happen asynchronously. Server state is checked
 * back through the stored camper session so deletes and sends are confirmed where they land, not
 * just on screen.
 */
package com.taltanor.message

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.taltanor.Harness
import com.taltanor.MainTabs
import com.taltanor.MainTabs.row
import com.taltanor.MainTabs.tab
import com.taltanor.R
import com.taltanor.fcm.MyFirebaseMessagingService
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.message.CustomChatActivity
import com.taltanor.ui.message.SearchThreadActivity
import com.taltanor.util.Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Tests share the server, so each one creates the channels and messages it needs and matches rows
 * by name instead of by position.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    /** A host opens a conversation with Ella and writes in it, as the host's own app does. */
    private fun hostWrites(host: MainTabs.Session, hostId: Int, text: String): String {
        // The new channel always has user 5 as the other side; its id is read from the response
        // and used for the message and returned for later sends.
        val channel = MainTabs.call(host, "create-channel", JsonObject().apply {
            addProperty("from_user", hostId); addProperty("to_user", 5)
        })["data"].asJsonObject["channel_id"].asString
        MainTabs.call(host, "send-message", JsonObject().apply { addProperty("channel_id", channel); addProperty("message", text) })
        return channel
    }

    /** The push the server sends for a new chat message, as Firebase hands it to the app. */
    private fun push(channel: String) = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage.Builder("taltanor@fcm.googleapis.com")
            .addData("type", "chat").addData("channel_id", channel).build())

    /**
     * Both ids passed to tab are the same destination here, and the thread list is read from that
     * fragment's view.
     */
    private fun MainActivity.threads(): RecyclerView =
        tab(R.id.messageFragmentD, R.id.messageFragmentD).requireView().findViewById(R.id.recyclerChatThread)

    /** The names on the rows laid out now, in list order. */
    private fun RecyclerView.names(): List<String> {
        // Only positions that currently have a view holder yield a name, so rows not laid out are
        // skipped instead of failing.
        MainTabs.settle(50)
        return (0 until adapter!!.itemCount).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.thread_name)?.text?.toString() }
    }

    /**
     * Waits for the name first because the thread list can still be reloading from a push or a
     * delete.
     */
    private fun RecyclerView.rowOf(name: String): View {
        Harness.waitUntil { name in names() }
        return row(names().indexOf(name))
    }

    /**
     * The flow is list, filter by text, clear, long-press delete and then a push that must bring a
     * deleted thread back even while a filter is typed.
     */
    @Test
    fun j33_threadsFilterDeleteAndRefreshOnPush() {
        // No chat screen is open in a fresh process (the app's statics outlive Robolectric's per-test app).
        Data.setActive(false)
        val main = MainTabs.main()
        val rosa = MainTabs.login("rosa.hale@hosts.example", "host-pass-1")
        val tom = MainTabs.login("tom.baird@hosts.example", "host-pass-2")
        // The first host's channel id is not kept, since only the second host's thread is deleted
        // and written to again.
        hostWrites(rosa, 1, "Your site is ready.")
        val tomChannel = hostWrites(tom, 2, "Gate code is 1234.")
        val list = main.threads()
        Harness.waitUntil { list.names().containsAll(listOf("Rosa Hale", "Tom Baird")) }
        assertEquals("Gate code is 1234.", list.rowOf("Tom Baird").findViewById<TextView>(R.id.message_user).text.toString())
        // The badge shows because the camper has not yet read the host's message.
        assertEquals(View.VISIBLE, list.rowOf("Tom Baird").findViewById<View>(R.id.unread_count).visibility)

        // The search field and delete control live on the fragment's screen, not inside the list,
        // so they are found from the root view.
        val screen = list.rootView
        screen.findViewById<EditText>(R.id.searchEditText).setText("ros")
        assertEquals(listOf("Rosa Hale"), list.names())
        screen.findViewById<View>(R.id.crossViewButton).performClick()
        Harness.waitUntil { list.names().containsAll(listOf("Rosa Hale", "Tom Baird")) }

        list.rowOf("Tom Baird").performLongClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.deleteView).visibility)
        screen.findViewById<View>(R.id.deleteView).performClick()
        Harness.waitUntil { "Tom Baird" !in list.names() }
        // Channels are listed through the camper's stored session, so this confirms the delete
        // reached the server and not just the adapter.
        val mine = MainTabs.call(MainTabs.stored(), "channels")["data"].asJsonArray.map { it.asJsonObject["channel_id"].asString }
        assertEquals(false, tomChannel in mine)

        // Tom writes again while "o" filters the list: the push brings the thread back on it.
        screen.findViewById<EditText>(R.id.searchEditText).setText("o")
        // The search field still holds "o", which both host names contain, so the thread can
        // reappear without the filter being cleared.
        MainTabs.call(tom, "send-message", JsonObject().apply { addProperty("channel_id", tomChannel); addProperty("message", "See you Friday.") })
        push(tomChannel)
        Harness.waitUntil { "Tom Baird" in list.names() }
        assertEquals("See you Friday.", list.rowOf("Tom Baird").findViewById<TextView>(R.id.message_user).text.toString())
    }

    /**
     * Reads one text per adapter position through row, so every message is counted, not only the
     * laid-out ones.
     */
    private fun CustomChatActivity.texts(): List<String> {
        val chat = findViewById<RecyclerView>(R.id.recycler_chat)
        return (0 until (chat.adapter?.itemCount ?: 0)).map { chat.row(it).findViewById<TextView>(R.id.textMessage).text.toString() }
    }

    /**
     * Success is judged on the server, where the conversation must reach serverCount messages; the
     * screen is checked separately.
     */
    private fun CustomChatActivity.send(text: String, serverCount: Int, channel: String) {
        findViewById<EditText>(R.id.messageEditText).setText(text)
        findViewById<View>(R.id.btnSendMessage).performClick()
        Harness.waitUntil { conversation(channel).size() == serverCount }
    }

    /**
     * The endpoint name is the server's own route, and the count includes every message from both
     * sides.
     */
    private fun conversation(channel: String) =
        MainTabs.call(MainTabs.stored(), "conversion?channel_id=$channel")["data"].asJsonObject["messages"].asJsonArray

    /**
     * A new camper books destination 4, so its host's channel begins empty and the message counts
     * below are exact.
     */
    @Test
    fun j34_chatWithAHostSendAndReopenAndRefreshOnPush() {
        // A new camper, so the conversation with the host starts empty.
        val main = MainTabs.newCamper()
        MainTabs.book(4)

        val trips = main.tab(R.id.tripFragment, R.id.tripFragment).requireView().findViewById<RecyclerView>(R.id.tripRecyclerView)
        trips.row(0).findViewById<View>(R.id.chatWithVendorView).performClick()
        val intent = Harness.nextStarted()
        // The trips row hands the chat screen its channel id under this extra key, and the same
        // intent is reused below.
        val channel = intent.getStringExtra("CHANNEL ID")!!
        val opened = Robolectric.buildActivity(CustomChatActivity::class.java, intent).setup()
        val chat = opened.get()
        Harness.waitUntil { chat.findViewById<TextView>(R.id.channelName).text.toString() == "Jack Nguyen" }
        // Nothing has been sent yet, so any text here would come from another test's data.
        assertEquals(emptyList<String>(), chat.texts())
        chat.send("Hi Jack, can we arrive at 9pm?", 1, channel)
        chat.send("We have a small caravan.", 2, channel)
        assertEquals(listOf("Hi Jack, can we arrive at 9pm?", "We have a small caravan."), chat.texts())
        // The first chat screen is fully torn down so reopening it from the thread list starts
        // from the server.
        opened.pause().stop().destroy()

        val list = main.threads()
        list.rowOf("Jack Nguyen").performClick()
        // Reopening through the threads tab checks the thread appeared after the camper's messages
        // and that it loads the stored conversation.
        val reopened = Robolectric.buildActivity(CustomChatActivity::class.java, Harness.nextStarted()).setup()
        val again = reopened.get()
        Harness.waitUntil { again.texts().size == 2 }
        assertEquals(listOf("Hi Jack, can we arrive at 9pm?", "We have a small caravan."), again.texts())

        // Jack answers while the chat is open: the push refreshes the conversation.
        val jack = MainTabs.login("jack.nguyen@hosts.example", "host-pass-4")
        MainTabs.call(jack, "send-message", JsonObject().apply { addProperty("channel_id", channel); addProperty("message", "Sure, late check-in is fine.") })
        // The push arrives while the reopened chat is in the resumed state, which is the state
        // that refreshes its conversation.
        push(channel)
        Harness.waitUntil { again.texts().size == 3 }
        assertEquals("Sure, late check-in is fine.", again.texts()[2])
        reopened.pause().stop().destroy()

        // A message sent before the conversation has loaded.
        val early = Robolectric.buildActivity(CustomChatActivity::class.java, intent).setup()
        // Sending right after setup, before the two plus one earlier messages have loaded, must
        // still make the server's count 4.
        early.get().send("Is there shade?", 4, channel)
        early.pause().stop().destroy()
    }

    /**
     * Recent searches are capped at five, newest first, and must survive the screen being finished
     * and launched again.
     */
    @Test
    fun j35_searchThreadsKeepsFiveRecentSearches() {
        val main = MainTabs.main()
        main.threads().rootView.findViewById<View>(R.id.searchView).performClick()
        val intent = Harness.nextStarted()
        assertEquals(SearchThreadActivity::class.java.name, intent.component!!.className)
        val search = Harness.launch<SearchThreadActivity>(intent)
        // Six searches are made so the oldest one is pushed out of the list.
        for (query in listOf("rosa", "tom", "jack", "mia", "gate", "caravan")) {
            search.findViewById<EditText>(R.id.searchEditText).setText(query)
            search.findViewById<View>(R.id.searchView).performClick()
        }
        // Reads the recent-search names in adapter order from whichever activity instance is
        // passed.
        val recent = { a: SearchThreadActivity ->
            val r = a.findViewById<RecyclerView>(R.id.recyclerView)
            (0 until r.adapter!!.itemCount).map { r.row(it).findViewById<TextView>(R.id.nameView).text.toString() }
        }
        // The oldest query drops out and the order is newest first.
        assertEquals(listOf("caravan", "gate", "mia", "jack", "tom"), recent(search))
        search.finish()

        val reopened = Harness.launch<SearchThreadActivity>(intent)
        assertEquals(listOf("caravan", "gate", "mia", "jack", "tom"), recent(reopened))
        // Row 1 is the second newest query, so removing it leaves the others in their order.
        reopened.findViewById<RecyclerView>(R.id.recyclerView).row(1).findViewById<View>(R.id.crossView).performClick()
        assertEquals(listOf("caravan", "mia", "jack", "tom"), recent(reopened))
        reopened.findViewById<View>(R.id.clearRecentSearchesView).performClick()
        assertEquals(0, reopened.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // A fresh launch also shows none, which proves the clear was stored and not just removed
        // from the adapter.
        assertEquals(0, Harness.launch<SearchThreadActivity>(intent).findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }
}
