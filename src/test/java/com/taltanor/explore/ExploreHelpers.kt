/*
 * Shared helpers for the explore and favourite tests: they query the booking server through
 * Harness, read titles and names out of its JSON replies, read bound text from RecyclerViews, and
 * drive Main's Explore tab and the details screen until they are loaded. server() fails the test
 * on an error reply, so callers can read data directly. restoring() and withMoreCampsites() reach
 * into the server object's private store by reflection and put a list back in a finally block, so
 * a test's edits never outlive it.
 */
package com.taltanor.explore

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bookingservice.BookingServer
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.ui.destinationDetail.DestinationDetailActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.PassingData
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric

/** The stand-in's "data" for a request, sent with the given session (Authorization, Cookie) if any. */
fun server(path: String, body: String? = null, session: Pair<String?, String?>? = null): JsonElement {
    // Harness.api returns the whole reply; when its error flag is set, check throws
    // IllegalStateException carrying the server's message.
    val reply = Harness.api(path, body, session)
    check(!reply["error"].asBoolean) { reply["message"].asString }
    // A reply without data yields JsonNull, so a caller expecting an array fails in asJsonArray
    // rather than on null.
    return reply["data"] ?: JsonNull.INSTANCE
}

/** The session the app stored at sign-in. */
fun appSession() = Harness.appSession()

/** Signs in on the stand-in directly, as another device of that user would. */
fun sessionOf(email: String, password: String): Pair<String?, String?> = Harness.login(email, password)

/**
 * Each element must be an object with a string post_title; the result keeps the server's order,
 * which the lists are compared against.
 */
fun titles(data: JsonElement) = data.asJsonArray.map { it.asJsonObject["post_title"].asString }

fun names(a: JsonArray) = a.map { it.asJsonObject["name"].asString }

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** The text of view [id] in every row of the list, each row bound as the list binds it. */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.texts(id: Int): List<String> {
    // The adapter is cast to the general ViewHolder type so createViewHolder and bindViewHolder
    // accept whatever holder it makes.
    val a = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Rows are created and bound off screen, one per item, instead of read from attached children,
    // so rows scrolled out of view are included; e.g. 13 items give 13 strings even if only 5 rows
    // are on screen.
    return (0 until a.itemCount).map { i ->
        a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }
            .itemView.findViewById<TextView>(id).text.toString()
    }
}

/** The row showing [title], scrolled onto the screen. */
fun RecyclerView.row(title: String): View {
    // A title that is not in the list gives -1, for which no holder will be found.
    val i = texts(R.id.destinationTitleView).indexOf(title)
    scrollToPosition(i)
    // scrollToPosition only requests a layout, so the holder exists only after the next layout
    // pass.
    Harness.waitUntil { findViewHolderForAdapterPosition(i) != null }
    return findViewHolderForAdapterPosition(i)!!.itemView
}

/** Main on its Explore tab with both lists loaded; the app's process is new, so the first type is chosen. */
fun explore(start: Intent = Harness.signIn(), shown: Boolean = false): MainActivity {
    // Resetting the shared position to 0 makes the Explore lists load for the first type.
    PassingData.propertyPosition = 0
    // shown selects onScreen, which pop-ups need; otherwise the activity is started through
    // Harness.launch.
    val main: MainActivity = if (shown) onScreen(start) else Harness.launch(start)
    // Both lists must have a laid-out row before a test reads or taps them.
    Harness.waitUntil { listOf(R.id.topDestinationRecyclerView, R.id.newDestinationRecyclerView).all { main.findViewById<RecyclerView>(it).childCount > 0 } }
    return main
}

/**
 * Starts an activity shown and focused as on a device (Robolectric leaves its window app-invisible),
 * so that drop-downs such as place suggestions can show.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> onScreen(intent: Intent): T =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
        .windowFocusChanged(true).get().also { it.window.decorView.viewRootImpl.dispatchAppVisibility(true) }

/** Taps a destination row and returns the details screen it opens, loaded. */
fun openDetails(row: View): DestinationDetailActivity {
    row.performClick()
    val intent = Harness.nextStarted()
    assertEquals(DestinationDetailActivity::class.java.name, intent.component!!.className)
    val details = Harness.launch<DestinationDetailActivity>(intent)
    // Loaded means the details layout is visible and the review header has been bound, that is,
    // its text ends with "Reviews".
    Harness.waitUntil { details.findViewById<View>(R.id.detailsLayout)?.visibility == View.VISIBLE && details.text(R.id.totalReviewsView).endsWith("Reviews") }
    return details
}

/** Runs [block] with the stand-in's list [field] ("properties", "reviews") put back as it was afterwards. */
fun <T> restoring(field: String, block: (MutableList<Any>) -> T): T {
    // Reflection reaches the private store field of the BookingServer held by Harness, then the
    // named list inside it, so the test edits the very list the server answers from.
    val store = BookingServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(Harness.server)
    @Suppress("UNCHECKED_CAST")
    val list = store.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(store) as MutableList<Any>
    // A snapshot copy; block receives and mutates the live list.
    val before = list.toList()
    try {
        return block(list)
    } finally {
        list.clear()
        list.addAll(before)
    }
}

/** The stand-in's seed holds fewer campsites than a page: [n] more, copies of the first, for one test. */
fun <T> withMoreCampsites(n: Int, block: () -> T): T = restoring("properties") { list ->
    val first = list[0] as JsonObject
    // Copies get post_id 901 to 900+n and titles Extra camp 1 to n, e.g. n = 7 gives ids 901 to
    // 907; deepCopy leaves the first camp's record unchanged.
    for (i in 1..n) list.add(first.deepCopy().apply { addProperty("post_id", 900 + i); addProperty("post_title", "Extra camp $i") })
    block()
}
