/*
 * Robolectric tests of the trips tab: paging through booking history, reloading from page one
 * after the screen is rebuilt, cancelling after a confirmation, and rating a stay. Bookings are
 * made with MainTabs.book. The screens are checked against the server, read through MainTabs.call
 * with MainTabs.stored(). trips() opens the tab and waits for rows, openSummary goes from a row to
 * a loaded SummaryActivity, and detail gives the server's current record of one booking.
 */
package com.taltanor.trips

import android.app.AlertDialog
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.Harness
import com.taltanor.MainTabs
import com.taltanor.MainTabs.dragToEnd
import com.taltanor.MainTabs.row
import com.taltanor.MainTabs.tab
import com.taltanor.R
import com.taltanor.customDialog.DialogCancelBooking
import com.taltanor.ui.bookingDetail.summary.SummaryActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.trip.TripAdapter
import com.taltanor.ui.trip.TripFragment
import com.willy.ratingbar.ScaleRatingBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TripsTest {

    /**
     * Opens the trips tab and returns its list once the adapter holds a row. A missing adapter
     * counts as zero, so the wait also covers the time before the adapter is set.
     */
    private fun MainActivity.trips(): RecyclerView {
        val list = tab(R.id.tripFragment, R.id.tripFragment).requireView().findViewById<RecyclerView>(R.id.tripRecyclerView)
        Harness.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * The data object of booking-detail for a token. It is fetched fresh on every call, so it
     * shows status changes and reviews the app has sent.
     */
    private fun detail(token: String) = MainTabs.call(MainTabs.stored(), "booking-detail/$token")["data"].asJsonObject

    /** Opens the summary of the trip in a row, as a tap on the row does. */
    private fun openSummary(list: RecyclerView, position: Int): SummaryActivity {
        list.row(position).performClick()
        // Launched from the intent the row tap started, then held until tripDetails is no longer
        // null, before any view is checked.
        val summary = Harness.launch<SummaryActivity>(Harness.nextStarted())
        Harness.waitUntil { summary.tripDetails != null }
        return summary
    }

    @Test
    fun j30_myTripsArePagedAndOpenTheirSummary() {
        val main = MainTabs.main()
        // Makes thirteen bookings, one more than the 12 on a page; the newest one is expected at
        // index 0. The argument 1 + it % 7 runs 2 to 7 for it 1 to 6, then 1 at it 7, then 2 to 7
        // again.
        val booked = (1..13).map { MainTabs.book(1 + it % 7) }
        val list = main.trips()
        val adapter = list.adapter as TripAdapter
        assertEquals(12, adapter.itemCount)
        assertEquals(booked.last()["booking_id"].asLong, adapter.trips[0].bookingId)

        (list.parent.parent as View).dragToEnd()
        Harness.waitUntil { adapter.itemCount > 12 }
        // Dragging the list's grandparent to its end asks for page 2. Its size is read from the
        // server rather than assumed, and its first trip must follow the first twelve, at index
        // 12.
        val page2 = MainTabs.call(MainTabs.stored(), "booking-history?page=2")["data"].asJsonArray
        assertEquals(12 + page2.size(), adapter.itemCount)
        assertEquals(page2[0].asJsonObject["booking_id"].asLong, adapter.trips[12].bookingId)

        val summary = openSummary(list, 0)
        val server = detail(booked.last()["token_code"].asString)
        assertEquals(server["property"].asJsonObject["post_title"].asString,
            summary.findViewById<TextView>(R.id.destinationTitleView).text.toString())
        // The total is a dollar sign followed by the Float's text, so a total of 120 must show as
        // $120.0.
        assertEquals("$" + server["total"].asFloat, summary.findViewById<TextView>(R.id.totalPriceView).text.toString())
        assertEquals("Incomplete", summary.findViewById<TextView>(R.id.floatingStatusView).text.toString())
    }

    @Test
    fun j30_anEmptyLaterPageKeepsTheTripsAndTheScreenComesBackAtPageOne() {
        val main = MainTabs.newCamper()
        // Twelve bookings fill page one exactly, so the drag asks for a page that comes back
        // empty.
        repeat(12) { MainTabs.book(1 + it % 7) }
        val list = main.trips()
        // The TripFragment instance is kept so that its offset and views can be read after the
        // empty load and again after the view is rebuilt.
        val trips = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!.childFragmentManager.primaryNavigationFragment as TripFragment
        (list.parent.parent as View).dragToEnd()
        // Offset 2 with the progress view gone means the empty page's request has finished. The
        // trips must still show and the empty state stay hidden.
        Harness.waitUntil { trips.offset == 2 && trips.requireView().findViewById<View>(R.id.scrollProgress).visibility == View.GONE }
        assertEquals(View.VISIBLE, trips.requireView().findViewById<View>(R.id.itemPresentGroup).visibility)
        assertEquals(View.GONE, trips.requireView().findViewById<View>(R.id.noItemGroup).visibility)

        // Messages, then back: the trips screen is built again and loads from the first page.
        main.tab(R.id.messageFragmentD, R.id.messageFragmentD)
        main.onBackPressedDispatcher.onBackPressed()
        // The view and adapter are read with ?. because either can be absent while the view is
        // rebuilt. A count of exactly 12 means the list loaded from page one again.
        Harness.waitUntil { trips.view?.findViewById<RecyclerView>(R.id.tripRecyclerView)?.adapter?.itemCount == 12 }
    }

    @Test
    fun j31_cancellingAsksFirstAndTheCancelledBookingShowsAsCancelled() {
        val main = MainTabs.main()
        val booking = MainTabs.book(2)
        val summary = openSummary(main.trips(), 0)
        assertEquals(View.VISIBLE, summary.findViewById<View>(R.id.cancelView).visibility)
        summary.findViewById<View>(R.id.cancelView).performClick()
        val asked = ShadowDialog.getLatestDialog() as DialogCancelBooking
        asked.findViewById<View>(R.id.notNowButton).performClick()
        // Not now must close the dialog and leave the server status at incomplete, with settle run
        // first so that any request would have finished.
        MainTabs.settle()
        assertFalse(asked.isShowing)
        assertEquals("incomplete", detail(booking["token_code"].asString)["status"].asString)

        summary.findViewById<View>(R.id.cancelView).performClick()
        (ShadowDialog.getLatestDialog() as DialogCancelBooking).findViewById<View>(R.id.confirmButton).performClick()
        // The server status is checked only once the alert dialog shows. Its positive button
        // starts an intent with from set to booking, and MainActivity is launched again from that
        // intent.
        Harness.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("canceled", detail(booking["token_code"].asString)["status"].asString)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        val back = Harness.nextStarted()
        assertEquals("booking", back.getStringExtra("from"))
        val again = Harness.launch<MainActivity>(back)
        Harness.waitUntil { again.firebaseKey.isNotEmpty() }
        val list = again.trips()
        val row = list.row(0)
        // A cancelled trip reads Canceled in its row, with no rating bar. Its summary also reads
        // Canceled and hides the cancel view.
        assertEquals("Canceled", row.findViewById<TextView>(R.id.statusView).text.toString())
        assertEquals(View.GONE, row.findViewById<View>(R.id.ratingBar).visibility)
        val reopened = openSummary(list, 0)
        assertEquals("Canceled", reopened.findViewById<TextView>(R.id.floatingStatusView).text.toString())
        assertEquals(View.GONE, reopened.findViewById<View>(R.id.cancelView).visibility)
    }

    private fun ScaleRatingBar.tapStar(star: Int) {
        // Aims at the middle of the given star, taking each star as 22 dp wide after the left
        // padding. Star 4 at density 2 gives 3.5 × 22 × 2 = 154 px, at half the height; the up
        // follows the down 10 ms later.
        val x = paddingLeft + (star - 0.5f) * 22 * resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, height / 2f, 0))
    }

    @Test
    fun j32_rateAndReviewACompletedStay() {
        val main = MainTabs.main()
        val booking = MainTabs.book(3, payment = "stripe")
        val list = main.trips()
        list.row(0).findViewById<ScaleRatingBar>(R.id.ratingBar).tapStar(4)
        val dialog = ShadowDialog.getLatestDialog()
        Harness.waitUntil { dialog.isShowing }
        assertEquals("4.0", dialog.findViewById<TextView>(R.id.ratingTextViewRR).text.toString())

        // Rule: a review needs its text; nothing reaches the server without it.
        dialog.findViewById<View>(R.id.submitView).performClick()
        // settle runs first, so a request, had one been sent, would have finished before the
        // server is asked.
        MainTabs.settle()
        assertTrue(dialog.isShowing)
        assertFalse(detail(booking["token_code"].asString).has("review"))

        dialog.findViewById<EditText>(R.id.bodyEditText).setText("Quiet forest sites, great host.")
        dialog.findViewById<View>(R.id.submitView).performClick()
        Harness.waitUntil { !dialog.isShowing }
        // After a submit with text, the server holds rate 4 and the body. The row's bar then shows
        // 4 and is disabled.
        val review = detail(booking["token_code"].asString)["review"].asJsonObject
        assertEquals(4, review["comment_rate"].asInt)
        assertEquals("Quiet forest sites, great host.", review["comment_content"].asString)
        val bar = list.row(0).findViewById<ScaleRatingBar>(R.id.ratingBar)
        assertEquals(4f, bar.rating)
        assertFalse(bar.isEnabled)
    }
}
