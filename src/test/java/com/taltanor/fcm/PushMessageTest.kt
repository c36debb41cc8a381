/*
 * Checks how the app handles FCM data messages of type chat and booking. deliver() feeds one
 * message both ways a device does: as the RECEIVE broadcast to the app's receiver, which is
 * expected to store the id in DataStorePreferences, and to
 * MyFirebaseMessagingService.onMessageReceived, which is expected to post the notification. The
 * chat test follows the notification's PendingIntent into Main and on to the chat; the booking
 * test relaunches from the tray through SplashActivity with the data as extras. Stored values are
 * read through stored() and awaited with waitUntil.
 */
package com.taltanor.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.auth.stored
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.SplashActivity
import com.taltanor.ui.bookingDetail.summary.SummaryActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.message.CustomChatActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    /** An FCM message as it reaches the device: the RECEIVE broadcast's extras. */
    private fun message(vararg data: Pair<String, String>) = Bundle().apply {
        putString("gcm.n.e", "1")
        putString("gcm.n.title", "Taltanor")
        // The body set here is the text the posted notification is checked against; the data pairs
        // are added beside it as plain string extras.
        putString("gcm.n.body", "You have a new message")
        data.forEach { (key, value) -> putString(key, value) }
    }

    /** Delivers it: the app's RECEIVE receiver stores it, the messaging service gets it. */
    private fun deliver(extras: Bundle) {
        // setPackage limits the broadcast to the app's own receivers.
        Harness.context.sendBroadcast(Intent("com.google.android.c2dm.intent.RECEIVE")
            .setPackage(Harness.context.packageName).putExtras(extras))
        // The service is created through Robolectric and called directly with a RemoteMessage
        // built from the same extras, so both paths see the same data.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(extras))
    }

    /** J11: a chat message badges the messages tab and notifies; tapping it opens that chat. */
    @Test
    fun chatMessageNotifiesAndOpensTheChat() {
        // Main is built through its controller rather than Harness.launch, so the notification's
        // intent can later be handed to it with newIntent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, Harness.signIn()).setup()
        val tabs = controller.get().findViewById<BottomNavigationView>(R.id.bottomNavView)
        deliver(message("type" to "chat", "channel_id" to "41"))
        // The receiver stores channel id 41 as the pending chat notification.
        Harness.waitUntil { stored { DataStorePreferences.getChatNotification() } == "41" }
        Harness.waitUntil { tabs.getBadge(R.id.messageFragmentD)?.isVisible == true }
        val manager = Harness.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() requires that exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("You have a new message", shadowOf(notification).contentText)

        // Sending the content intent starts Main; passing that intent to the running Main as a new
        // intent makes it start the chat for channel 41, clear the tab's badge and clear the
        // stored id.
        notification.contentIntent.send()
        controller.newIntent(Harness.nextStarted())
        val chat = Harness.nextStarted()
        assertEquals(CustomChatActivity::class.java.name, chat.component!!.className)
        assertEquals("41", chat.getStringExtra("CHANNEL ID"))
        assertNull(tabs.getBadge(R.id.messageFragmentD))
        Harness.waitUntil { stored { DataStorePreferences.getChatNotification() }.isNullOrEmpty() }
    }

    /** J11 from the tray with the app closed: the launcher gets the data, main opens the booking summary. */
    @Test
    fun bookingMessageTappedFromTrayOpensTheSummary() {
        Harness.signIn()
        // Marked as seen so that the splash moves on to Main, as the assertions below expect.
        stored { DataStorePreferences.setShowWalkThrough(false) } // seen on the first run
        deliver(message("type" to "booking", "token_code" to "BK-77"))
        Harness.waitUntil { stored { DataStorePreferences.getBookingNotification() } == "BK-77" }
        // A tray tap with the app closed starts the launcher with the data as extras, so the test
        // builds that intent itself.
        val launch = Intent(Harness.context, SplashActivity::class.java)
            .putExtra("type", "booking").putExtra("token_code", "BK-77")
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // Advancing the main looper two seconds lets the splash's delayed start of Main run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val main = Harness.nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // Launching Main with that intent makes it start the summary, carrying BK-77 under the
        // extra tokenCode.
        Harness.launch<MainActivity>(main)
        val summary = Harness.nextStarted()
        assertEquals(SummaryActivity::class.java.name, summary.component!!.className)
        assertEquals("BK-77", summary.getStringExtra("tokenCode"))
    }
}
