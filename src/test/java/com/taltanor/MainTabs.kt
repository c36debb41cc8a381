/*
 * Drives a signed-in MainActivity through its bottom tabs, lists and touch input, and makes server
 * calls directly for new accounts and bookings. main or newCamper sets controller, which
 * backToMain reuses, so one of them must run first. call wraps Harness.api and fails on any answer
 * flagged as an error.
 */
package com.taltanor

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.taltanor.db.DataStorePreferences
import com.taltanor.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.time.LocalDate

/** Signed-in MainActivity and its bottom tabs, plus the server calls other people (hosts) make. */
object MainTabs {
    /**
     * Holds the token and cookie as they are sent in the Authorization and Cookie headers.
     */
    class Session(val token: String, val cookie: String)

    /**
     * Days from today to the next booked night; book raises it by one each time, so bookings in
     * one JVM never share a night.
     */
    private var nextNight = 40L

    /** The MainActivity last opened by [main] or [newCamper]. */
    lateinit var controller: ActivityController<MainActivity>

    /** Signs Ella in and opens MainActivity once it has read the stored session. */
    fun main(intent: Intent = Harness.signIn()): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        Harness.waitUntil { controller.get().firebaseKey.isNotEmpty() }
        return controller.get()
    }

    /** MainActivity comes back to the front after a screen it started has closed. */
    fun backToMain() {
        // Steps the activity through the lifecycle calls of a return to the front, then lets
        // queued work run.
        controller.pause().stop().restart().start().resume()
        settle()
    }

    /** Signs in a newly registered, activated camper (no trips, chats or changed passwords yet). */
    fun newCamper(): MainActivity {
        // nanoTime keeps each address new, since the server keeps every account for the whole JVM.
        val email = "camper${System.nanoTime()}@campers.example"
        val user = call(null, "register", JsonObject().apply {
            addProperty("first_name", "Nora"); addProperty("last_name", "Field"); addProperty("email", email)
            addProperty("password", "camper-pass"); addProperty("password_confirmation", "camper-pass")
        })["data"].asJsonObject
        // approve-user needs a session, so the new account logs in directly first. The call sets
        // the mobile number and activates the account, so the app's sign-in then reaches
        // MainActivity rather than phone verification.
        call(login(email, "camper-pass"), "approve-user", JsonObject().apply {
            addProperty("user_id", user["id"].asInt); addProperty("mobile", "+61400300007")
        })
        return main(Harness.signIn(email, "camper-pass"))
    }

    /** Taps a bottom navigation item and returns the fragment it shows. */
    fun MainActivity.tab(itemId: Int, destination: Int): Fragment {
        val host = supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // Kept so the wait can tell a new fragment from the old one, even when the same tab is
        // tapped again.
        val before = host.childFragmentManager.primaryNavigationFragment
        findViewById<BottomNavigationView>(R.id.bottomNavView).findViewById<View>(itemId).performClick()
        // Each tap navigates (after a stored-notification check on IO) to a new fragment.
        Harness.waitUntil {
            // All of these must hold: the destination id matches, a different fragment instance is
            // primary, its view exists, and its class is the one the destination names.
            val shown = host.childFragmentManager.primaryNavigationFragment
            val target = host.navController.currentDestination
            target?.id == destination && shown !== before && shown?.view != null &&
                shown.javaClass.name == (target as FragmentNavigator.Destination).className
        }
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Lets the main looper run layout and timed work for a moment. */
    fun settle(ms: Long = 300) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    fun RecyclerView.row(position: Int): View {
        // settle lets layout run between checks; a view holder exists only once that position has
        // been laid out.
        Harness.waitUntil { settle(50); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A finger drag up the screen, far enough to reach its end. */
    fun View.dragToEnd() {
        // All events share down time t. The 60 moves climb 300 px each, 18 000 px in all, at times
        // 1 ms apart, and the up comes at t + 100 where the last move ended.
        val t = SystemClock.uptimeMillis()
        var y = height - 5f
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width / 2f, y, 0))
        repeat(60) {
            y -= 300f
            dispatchTouchEvent(MotionEvent.obtain(t, t + it + 1, MotionEvent.ACTION_MOVE, width / 2f, y, 0))
        }
        dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width / 2f, y, 0))
    }

    /**
     * Needs a prior sign-in; a missing token or cookie throws.
     */
    fun stored() = runBlocking { Session(DataStorePreferences.getToken()!!, DataStorePreferences.getCookie()!!) }

    fun login(email: String, password: String): Session =
        Harness.login(email, password).let { Session(it.first, it.second) }

    /** One call to the booking API stand-in; the answer's "data", failing on a refusal. */
    fun call(session: Session?, path: String, body: JsonObject? = null): JsonObject {
        val reply = Harness.api(path, body?.toString(), session?.let { it.token to it.cookie })
        // When error is true, the server's message becomes the failure text.
        check(!reply["error"].asBoolean) { reply["message"].asString }
        return reply
    }

    /** Books a one-night stay as the signed-in user would at checkout; returns booking_id and token_code. */
    fun book(propertyId: Int, payment: String = "bank_transfer"): JsonObject {
        val session = stored()
        // With nextNight at 40, the first stay runs from 40 to 41 days from today.
        val night = LocalDate.now().plusDays(nextNight++)
        call(session, "add-cart", JsonObject().apply {
            addProperty("post_type", "property"); addProperty("post_id", propertyId)
            addProperty("number_adult", 2); addProperty("number_children", 0); addProperty("number_infant", 0)
            addProperty("check_in", night.toString()); addProperty("check_out", night.plusDays(1).toString())
        })
        return call(session, "checkout", JsonObject().apply {
            addProperty("firstName", "Ella"); addProperty("lastName", "Stone")
            addProperty("email", "ella.stone@campers.example"); addProperty("phone", "+61400200005")
            addProperty("payment", payment)
            // Only the stripe payment sends a card token.
            if (payment == "stripe") addProperty("stripe_token", "tok_visa")
        })["data"].asJsonObject
    }
}
