/*
 * Tests Main's Explore tab: the type chips with their top and new destination lists, and the View
 * all list with its place search and paging. Place search goes through the platform Geocoder,
 * replaced by the PlacesGeocoder shadow, which answers from two known places; results are compared
 * with what the server returns for the picked place's coordinates and address. dragToEnd sends
 * touch events, so the list's own scrolling decides when the next page is requested. Server lists
 * are changed only inside restoring() or withMoreCampsites(), which put them back.
 */
package com.taltanor.explore

import android.location.Address
import android.location.Geocoder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.Harness
import com.taltanor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowListPopupWindow
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ExploreTest {
    @Test
    fun j13ExploreShowsTypesWithTopAndNewDestinations() {
        val main = explore()
        val types = main.findViewById<RecyclerView>(R.id.exploreTypeRecyclerView)
        val top = main.findViewById<RecyclerView>(R.id.topDestinationRecyclerView)
        val new = main.findViewById<RecyclerView>(R.id.newDestinationRecyclerView)
        // The chips list the server's property types in order.
        assertEquals(names(server("property-types").asJsonArray), types.texts(R.id.exploreType))
        assertEquals(titles(server("top-destinations?property-type=97&page=1")), top.texts(R.id.destinationTitleView))
        assertEquals(titles(server("new-destinations?property-type=97&page=1")), new.texts(R.id.destinationTitleView))

        // Tapping the third chip reloads both lists with the property-type=99 results; the wait is
        // on the top list, after which the new list is expected to have reloaded as well.
        types.getChildAt(2).performClick()
        val motorhomes = titles(server("top-destinations?property-type=99&page=1"))
        Harness.waitUntil { top.texts(R.id.destinationTitleView) == motorhomes }
        assertEquals(titles(server("new-destinations?property-type=99&page=1")), new.texts(R.id.destinationTitleView))
    }

    @Test
    @Config(shadows = [PlacesGeocoder::class])
    fun j14ViewAllTopDestinationsThenSearchAPlace() {
        // shown = true is needed for the suggestion pop-up to appear.
        val main = explore(shown = true)
        main.findViewById<View>(R.id.topDestinationViewAll).performClick()
        Harness.waitUntil { main.findViewById<View>(R.id.recyclerView) != null }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val page1 = titles(server("top-destinations?property-type=97&page=1"))
        // Waiting for the count to equal page 1's size ensures the first page has been loaded
        // before its titles are read.
        Harness.waitUntil { list.adapter!!.itemCount == page1.size }
        assertEquals(page1, list.texts(R.id.destinationTitleView))

        val search = main.findViewById<AutoCompleteTextView>(R.id.searchEditText)
        search.requestFocus()
        search.setText("Byron")
        // Typing Byron matches only the Byron Bay entry of PlacesGeocoder, which therefore becomes
        // the first suggestion.
        Harness.waitUntil { search.isPopupShowing }
        assertEquals("Byron Bay NSW, Australia", search.adapter.getItem(0))
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
        // The expected results are the server's answer for the same coordinates and address line
        // as the picked suggestion.
        val found = titles(server("property/search?lat=-28.64&lng=153.61&address=Byron%20Bay%20NSW,%20Australia"))
        Harness.waitUntil { list.texts(R.id.destinationTitleView) == found }
        assertEquals("Bayview Beach Camp", found[0])
    }

    /** A search that finds no campsite (the server has none yet), then one that finds some: the list shows them. */
    @Test
    @Config(shadows = [PlacesGeocoder::class])
    fun aSearchWithResultsAfterOneWithoutShowsTheList() = restoring("properties") { camps ->
        val main = explore(shown = true)
        main.findViewById<View>(R.id.topDestinationViewAll).performClick()
        Harness.waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        val search = main.findViewById<AutoCompleteTextView>(R.id.searchEditText)
        fun pick(place: String) {
            search.requestFocus()
            search.setText(place)
            Harness.waitUntil { search.isPopupShowing }
            ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(0)
        }
        // Emptying the live properties list makes the first search find nothing; all keeps the
        // camps so they can be put back before the second search, and restoring puts the list back
        // regardless.
        val all = camps.toList()
        camps.clear()
        pick("Byron")
        // The empty result shows noResultsTextView; the second search must bring the list back
        // into view.
        Harness.waitUntil { main.findViewById<View>(R.id.noResultsTextView).isShown }
        camps.addAll(all)
        pick("Bright")
        val found = titles(server("property/search?lat=-36.73&lng=146.96&address=Bright%20VIC,%20Australia"))
        Harness.waitUntil { list.texts(R.id.destinationTitleView) == found }
        // isShown is true only when the list and all its ancestors are visible, so a list left
        // hidden after the empty search fails here.
        assertEquals(true, list.isShown)
    }

    @Test
    fun viewAllAsksForTheNextPageAtTheEndAndAppendsIt() = withMoreCampsites(7) {
        val main = explore()
        main.findViewById<View>(R.id.newDestinationViewAll).performClick()
        Harness.waitUntil { main.findViewById<View>(R.id.recyclerView) != null }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        Harness.waitUntil { list.adapter!!.itemCount == 12 }
        dragToEnd(list)
        // The expected order is page 1 followed by page 2 of the new destinations.
        val both = titles(server("new-destinations?property-type=97&page=1")) + titles(server("new-destinations?property-type=97&page=2"))
        Harness.waitUntil { list.adapter!!.itemCount == 13 }
        assertEquals(both, list.texts(R.id.destinationTitleView))
    }
}

/** A finger dragging the list up until its last row shows. */
fun dragToEnd(list: RecyclerView) {
    // All events in a drag share one down time t and an x in the middle of the list.
    val x = list.width / 2f
    val t = SystemClock.uptimeMillis()
    fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0))
    val rows = list.layoutManager as LinearLayoutManager
    // Whole drags repeat with a recheck after each, because one drag may not reach the end and a
    // newly loaded page adds more items to reach.
    while (rows.findLastVisibleItemPosition() < list.adapter!!.itemCount - 1) {
        touch(MotionEvent.ACTION_DOWN, list.height - 1f)
        // Each drag starts at the bottom edge, moves up in 20-pixel steps and lifts at the top;
        // e.g. for a height of 101 the moves go to y = 80, 60, 40 and 20.
        for (y in list.height - 21 downTo 1 step 20) touch(MotionEvent.ACTION_MOVE, y.toFloat())
        touch(MotionEvent.ACTION_UP, 1f)
    }
}

/** The platform geocoder's place-name lookup (it needs a geocoding service), answered from a few known places. */
@Implements(Geocoder::class)
class PlacesGeocoder {
    /**
     * Matching is a case-insensitive substring test on the full address line, capped at max
     * results; "br" matches both entries while "Byron" matches only the first.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> =
        listOf(Triple("Byron Bay NSW, Australia", -28.64, 153.61), Triple("Bright VIC, Australia", -36.73, 146.96))
            .filter { it.first.contains(name, true) }.take(max)
            .map { (line, lat, lng) -> Address(Locale.US).apply { setAddressLine(0, line); latitude = lat; longitude = lng } }
}
