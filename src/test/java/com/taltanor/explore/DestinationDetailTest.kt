/*
 * Exercises the destination details screen under Robolectric against the booking server reached
 * through Harness. Most tests reach the screen as a user would: explore() signs in and loads Main,
 * a destination row is tapped, and openDetails() launches the started intent and waits for the
 * details to bind. The tests then read PassingData.propertyId as the shown destination's id and
 * fetch the same record from the server, so expectations follow the seed data rather than fixed
 * titles. Tests that write to the server run inside restoring(), which puts the data back
 * afterwards. Leaving the screen is checked through the Intent returned by Harness.nextStarted(),
 * without running the target screen.
 */
package com.taltanor.explore

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.customDialog.DialogSignIn
import com.taltanor.ui.GetStartedActivity
import com.taltanor.ui.bookingDetail.BookingDetailsActivity
import com.taltanor.ui.destinationDetail.DestinationDetailActivity
import com.taltanor.ui.message.CustomChatActivity
import com.taltanor.util.PassingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DestinationDetailTest {
    /** The newest destination's details, opened from its Explore row. */
    private fun newestDetails() = openDetails(explore().findViewById<RecyclerView>(R.id.newDestinationRecyclerView).getChildAt(0))

    @Test
    fun j15DestinationDetailsFromExplore() {
        val details = newestDetails()
        // Every field below is compared with the server's own property record, so a change in the
        // seed changes the expectation and not the test.
        val d = server("property/${PassingData.propertyId}").asJsonObject
        assertEquals(d["post_title"].asString, details.text(R.id.destinationTitleView))
        assertEquals(d["location_state"].asString, details.text(R.id.destinationLocationView))
        val host = d["author"].asJsonObject
        assertEquals("Hosted by ${host["first_name"].asString} ${host["last_name"].asString}", details.text(R.id.hostedByView))
        assertEquals(d["gallery"].asJsonArray.size(), details.findViewById<ViewPager>(R.id.photoPager).adapter!!.count)
        assertEquals(d["videos"].asJsonArray.size(), details.findViewById<ViewPager>(R.id.videosViewPager).adapter!!.count)
        // Only amenity groups with at least one entry get a heading, and they keep this fixed
        // order; e.g. a property with caravan and campsite amenities but no motorhome amenities or
        // activities expects the headings Caravan Amenities, then Campsite Amenities.
        val sections = listOf("caravan_amenities" to "Caravan Amenities", "motor_home_amenities" to "MotorHome Amenities",
            "campsite_amenities" to "Campsite Amenities", "activities" to "Activities").filter { d[it.first].asJsonArray.size() > 0 }
        assertEquals(sections.map { it.second }, details.findViewById<RecyclerView>(R.id.facilityRecyclerView).texts(R.id.facilityLabel))
        assertEquals(names(d["land_types"].asJsonArray), details.findViewById<RecyclerView>(R.id.terrainRecyclerView).texts(R.id.nameTextView))
        // The details show a first page of five reviews, so the expected header and bodies come
        // from the same query with number=5 and page=1; count feeds the header while result holds
        // only that page's rows.
        val reviews = server("reviews?post_id=${d["post_id"].asInt}&number=5&page=1").asJsonObject
        assertEquals("${reviews["count"].asInt} Reviews", details.text(R.id.totalReviewsView))
        assertEquals(reviews["result"].asJsonArray.map { it.asJsonObject["comment_content"].asString },
            details.findViewById<RecyclerView>(R.id.reviewRecyclerView).texts(R.id.bodyView))
        // Check availability is verified only by the class of the intent it starts; the booking
        // screen itself is never run here.
        details.findViewById<View>(R.id.floatingCheckAvailabilityView).performClick()
        assertEquals(BookingDetailsActivity::class.java.name, Harness.nextStarted().component!!.className)
        // Tapping the first photo opens the gallery inside the same activity, so the wait is for
        // its image counter to appear rather than for a new intent.
        details.findViewById<ViewPager>(R.id.photoPager).getChildAt(0).performClick()
        Harness.waitUntil { details.findViewById<View>(R.id.imageCounterView) != null }
        assertEquals(d["gallery"].asJsonArray.size(), details.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // The grid, then a photo from it back on the strip; the grid stays one tap away.
        details.findViewById<View>(R.id.gridStyleView).performClick()
        // The grid's rows are laid out after the tap, so a first child must exist before it can be
        // tapped.
        Harness.waitUntil { details.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        details.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.mainImageView).visibility)
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.gridStyleView).visibility)
    }

    /** Details the server cannot give (the destination is gone): the alert, then leaving the screen. */
    @Test
    fun leavingDetailsThatNeverLoaded() {
        Harness.signIn()
        // No property on the server has this id; the activity is built directly because no Explore
        // row leads to it, and it takes the id from PassingData.
        PassingData.propertyId = 999_999
        val details = Robolectric.buildActivity(DestinationDetailActivity::class.java).setup()
        // The failure is reported in a dialog, so the test waits for it to show before reading the
        // message from the platform's android.R.id.message view.
        Harness.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("Property not found.", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        // Pausing, stopping and destroying the activity while the alert is still showing checks
        // that leaving a screen that never loaded completes without throwing.
        details.pause().stop().destroy()
    }

    @Test
    fun j16AllReviewsPagedFromTheDetails() = restoring("reviews") {
        // The newest destination of the first type is the one newestDetails() opens, so the
        // reviews added to it appear on that screen.
        val newest = server("new-destinations?property-type=97&page=1").asJsonArray[0].asJsonObject["post_id"].asInt
        // The reviews are written through a separate session from sessionOf, not the session the
        // app holds.
        val liam = sessionOf("liam.park@campers.example", "camper-pass")
        // Thirteen reviews are one more than the all-reviews page size of twelve, so paging has
        // exactly one row left to fetch.
        for (i in 1..13) server("add-review", """{"post_id":$newest,"post_type":"property","comment_title":"Stay $i",
            "comment_content":"Night $i under the stars","review_star":4}""", liam)
        val details = newestDetails()
        // The details show five reviews, so the link offers the remaining ones: 13 - 5 = 8.
        assertEquals("View 8 more >", details.text(R.id.viewMoreReviews))
        details.findViewById<View>(R.id.viewMoreReviews).performClick()
        Harness.waitUntil { details.findViewById<View>(R.id.totalReviewsCountView) != null }
        val list = details.findViewById<RecyclerView>(R.id.reviewRecyclerView)
        // The full list's first page holds twelve rows.
        Harness.waitUntil { list.adapter!!.itemCount == 12 }
        assertEquals("13 Reviews", details.text(R.id.totalReviewsCountView))
        // All thirteen reviews carry four stars, so the average reads 4.0.
        assertEquals("4.0", details.text(R.id.totalRatingTextView))
        // Dragging until the last row shows makes the list ask for page two, which adds the
        // thirteenth review.
        dragToEnd(list)
        Harness.waitUntil { list.adapter!!.itemCount == 13 }
        // The expected order is the server's page 1 followed by page 2, both with the same page
        // size of twelve.
        val all = (1..2).flatMap { server("reviews?post_id=$newest&number=12&page=$it").asJsonObject["result"].asJsonArray }
        assertEquals(all.map { it.asJsonObject["comment_content"].asString }, list.texts(R.id.bodyView))
    }

    @Test
    fun j17AskTheHostAQuestion() {
        val details = newestDetails()
        val d = server("property/${PassingData.propertyId}").asJsonObject
        // Ask host opens a form within the same activity, so the wait is for its body field to
        // appear.
        details.findViewById<View>(R.id.askHostView).performClick()
        Harness.waitUntil { details.findViewById<View>(R.id.bodyEditText) != null }
        details.findViewById<EditText>(R.id.bodyEditText).setText("Are dogs welcome?")
        details.findViewById<View>(R.id.submitView).performClick()
        // Submission is confirmed by an AlertDialog; getShownDialogs().last() is the one shown
        // most recently.
        Harness.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Query successfully submitted!", ShadowAlertDialog.getShownDialogs().last().findViewById<TextView>(android.R.id.message).text)
        // The message is then checked on the server: among the app session's channels, the one
        // whose receiver is the property's author must end with the question prefixed by the
        // title, e.g. for a title X, "About X: Are dogs welcome?".
        val thread = server("channels", session = appSession()).asJsonArray.map { it.asJsonObject }
            .first { it["receiver"].asJsonObject["id"].asInt == d["author"].asJsonObject["id"].asInt }
        assertEquals("About ${d["post_title"].asString}: Are dogs welcome?", thread["last_message"].asJsonObject["message"].asString)
        // Pressing the confirmation's positive button returns to the details, whose title view is
        // then found again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Harness.waitUntil { details.findViewById<View>(R.id.destinationTitleView) != null }
    }

    @Test
    fun j18ChatWithTheHostFromTheDetails() {
        val details = newestDetails()
        val host = server("property/${PassingData.propertyId}").asJsonObject["author"].asJsonObject
        val chat = details.findViewById<View>(R.id.chatWithVendorView)
        // For a signed-in user the chat button is shown; the guest test expects a sign-in prompt
        // from the same view instead.
        assertTrue(chat.isShown)
        chat.performClick()
        val intent = Harness.nextStarted()
        assertEquals(CustomChatActivity::class.java.name, intent.component!!.className)
        // Gson's JsonPrimitive equality compares values, so the ids match here without converting
        // them to Int.
        val channel = server("channels", session = appSession()).asJsonArray.map { it.asJsonObject }
            .first { it["receiver"].asJsonObject["id"] == host["id"] }
        // The chat is identified by the extra named "CHANNEL ID", with a space, carrying the
        // channel id as a string.
        assertEquals(channel["channel_id"].asString, intent.getStringExtra("CHANNEL ID"))
        // The chat activity is then run from that same intent, and its header must show the host's
        // first and last name once the channel loads.
        val open = Harness.launch<CustomChatActivity>(intent)
        val name = "${host["first_name"].asString} ${host["last_name"].asString}"
        Harness.waitUntil { open.text(R.id.channelName) == name }
    }

    @Test
    fun aGuestGetsTheSignInPromptForWhatNeedsAnAccount() {
        // Main is reached through Skip for now, so no sign-in happens and every account-only
        // action must raise the prompt.
        Harness.freshInstall()
        val start = Robolectric.buildActivity(GetStartedActivity::class.java).setup().get()
        start.findViewById<View>(R.id.skipForNow).performClick()
        val main = explore(Harness.nextStarted())
        // last holds the previously dismissed prompt, so each wait needs a different DialogSignIn
        // that is showing; each one is asserted and dismissed before the next tap.
        var last: Dialog? = null
        fun promptAfter(tap: View) {
            tap.performClick()
            Harness.waitUntil { ShadowDialog.getLatestDialog().let { it !== last && it?.isShowing == true } }
            last = ShadowDialog.getLatestDialog().also { assertTrue(it is DialogSignIn); it.dismiss() }
        }

        main.findViewById<View>(R.id.topDestinationViewAll).performClick()
        // The ?: 0 keeps the wait going while the View all list is not yet inflated.
        Harness.waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        val row = main.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)
        promptAfter(row.findViewById(R.id.bookmark))
        // A guest's bookmark tap raises the prompt and leaves the bookmark unselected.
        assertEquals(false, row.findViewById<View>(R.id.bookmark).isSelected)

        val details = openDetails(row)
        // Row 0 of View all top destinations is the first top destination of the first type.
        assertEquals(titles(server("top-destinations?property-type=97&page=1"))[0], details.text(R.id.destinationTitleView))
        // For a guest the details hide the bookmark with INVISIBLE, which keeps its space in the
        // layout.
        Harness.waitUntil { details.findViewById<View>(R.id.bookmarkView).visibility == View.INVISIBLE }
        // Booking, chatting and reviewing each need an account, so each tap must prompt.
        promptAfter(details.findViewById(R.id.floatingCheckAvailabilityView))
        promptAfter(details.findViewById(R.id.chatWithVendorView))
        promptAfter(details.findViewById(R.id.rateReviewView))
    }
}
