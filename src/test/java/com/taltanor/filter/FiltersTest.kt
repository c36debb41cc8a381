/*
 * Robolectric tests drive the filters activity end to end: each test signs in through Harness,
 * opens the screen, taps real views and polls the results list with Harness.waitUntil until it
 * holds the expected destination titles. The private helpers form one toolkit: views, all,
 * withText and day find views by walking the view tree, xOf turns a bar value into a touch x, and
 * tap sends a down-up pair and drains the main looper. The geocoder shadow answers two known
 * places and sets a file-level flag whenever it runs on the main thread, and tests that choose a
 * place or a location assert the flag stays false. The static app state the screen reads
 * (PassingData, Data and that flag) outlives each test, so it is reset before every test.
 */
package com.taltanor.filter

import android.Manifest
import bookingservice.StoreEdits
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.jaygoo.widget.RangeSeekBar
import com.taltanor.Harness
import com.taltanor.MainTabs.dragToEnd
import com.taltanor.R
import com.taltanor.ui.destinationDetail.DestinationDetailActivity
import com.taltanor.ui.explore.DestinationAdapter
import com.taltanor.ui.filter.FiltersActivity
import com.taltanor.ui.filter.MapFilterFragment
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.Data
import com.taltanor.util.PassingData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.threeten.bp.LocalDate
import java.time.Duration
import java.util.Locale

/** Set when the app asks the geocoder on the main thread. */
@Volatile
private var geocodedOnMainThread = false

/** J20-J22: the filters activity against the booking API stand-in (destinations from seed.json). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FiltersTest.PlacesGeocoder::class])
class FiltersTest {
    // Seed destinations: 1 Bayview Beach Camp (Byron Bay, $45), 2 Alpine Valley Farm Stay, 3 Karri
    // Forest Retreat, 4 Lake Pedder Lakeside Park, 5 Red Gum Caravan Park ($52), 6 Noosa Headland
    // Eco Camp, 7 Cradle Mountain Base Camp.
    private val bayview = "Bayview Beach Camp"
    /**
     * Titles are compared against what the results adapter holds, so these must match the seed's
     * post titles exactly.
     */
    private val redGum = "Red Gum Caravan Park"

    /**
     * Runs before every test because PassingData and Data are statics that survive Robolectric's
     * fresh application per test; a search request or saved filters left by one test would
     * otherwise seed the next screen.
     */
    @Before
    fun clearSharedState() {
        PassingData.searchRequest = null
        PassingData.savedFilters = null
        PassingData.searchLatLng = null
        PassingData.destination = null
        PassingData.propertyId = 0
        Data.defaultSearch = false
        geocodedOnMainThread = false
    }

    /**
     * Location permissions are granted after MainActivity starts but before the search view is
     * tapped, so FiltersActivity finds them already held; the simulated fix comes only once the
     * filters screen is running.
     */
    @Test
    fun j20FiltersFromExploreNarrowTheCurrentLocationResults() {
        val main = Harness.launch<MainActivity>(Harness.signIn())
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        main.findViewById<View>(R.id.searchView).performClick()
        val filters = Harness.launch<FiltersActivity>(Harness.nextStarted())
        // The user is in Melbourne: all seven destinations, the nearest (Echuca) first.
        here(-37.8136, 144.9631)
        // Seven titles means the location search has come back; reading the first title before
        // that would race the request.
        Harness.waitUntil { results(filters).size == 7 }
        assertEquals(redGum, results(filters)[0])

        openPanel(filters)
        filters.findViewById<View>(R.id.accommodationRecyclerView).withText("Caravan").performClick()
        filters.findViewById<View>(R.id.facilitiesRecyclerView).withText("Water hookup").performClick()
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        // Caravan sites with a water hookup: Red Gum and Bayview, nearest first.
        Harness.waitUntil { results(filters) == listOf(redGum, bayview) }
        // The location was turned into a place through the geocoder shadow, and the flag shows
        // that lookup ran off the main thread.
        assertFalse(geocodedOnMainThread)
    }

    /**
     * The price bar is only laid out once the panel is open, so openPanel is called again before
     * xOf reads its width.
     */
    @Test
    fun aPriceRangeNarrowsTheResultsAndTheFiltersAreKept() {
        val filters = openFilters()
        openPanel(filters)
        filters.findViewById<View>(R.id.facilitiesRecyclerView).withText("Water hookup").performClick()
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        Harness.waitUntil { results(filters).toSet() == setOf(bayview, redGum) }

        // Prices run from $29 to $60; the top thumb is moved down to about $48.
        openPanel(filters)
        val price = filters.findViewById<RangeSeekBar>(R.id.rangeSeekbar)
        // With a track of 968 px starting 16 px in, 48.5 on a 29 to 60 scale is 19.5 / 31 of the
        // way, about 609 px, so the tap lands near x = 625.
        tap(price, price.xOf(48.5f, 29f, 60f))
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        Harness.waitUntil { results(filters) == listOf(bayview) }
    }

    /**
     * Each click is followed by idling the looper so the list re-sorts before the next row is
     * looked up by text; finding Fishing before the re-sort would hit a stale row.
     */
    @Test
    fun tappingAFacilityMarksThatFacility() {
        val filters = openFilters()
        openPanel(filters)
        val facilities = filters.findViewById<View>(R.id.facilitiesRecyclerView)
        // Kayaking moves to the top once ticked, so Fishing is then shown one row lower.
        facilities.withText("Kayaking").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        facilities.withText("Fishing").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Checked boxes are read back from the view tree, so this proves the ticks landed on the
        // tapped rows and not on rows that moved under them.
        assertEquals(setOf("Kayaking", "Fishing"), facilities.all<CheckBox>().filter { it.isChecked }.map { it.text.toString() }.toSet())
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        // Fishing and kayaking: Bayview Beach Camp and Lake Pedder Lakeside Park.
        Harness.waitUntil { results(filters).toSet() == setOf(bayview, "Lake Pedder Lakeside Park") }
    }

    /**
     * The first half sets a radius from the distance bar outside the panel; the second half
     * searches from the panel without touching its own distance bar and expects the earlier radius
     * to still apply.
     */
    @Test
    fun theChosenPlaceAndRadiusReachTheSearchAndALaterPanelSearchKeepsTheRadius() {
        val filters = openFilters()
        searchNear(filters, "Byron")
        assertEquals(bayview, results(filters)[0])

        filters.findViewById<View>(R.id.radiusIconLayout).performClick()
        val radius = filters.findViewById<RangeSeekBar>(R.id.rangeSeekbarDistance)
        // xOf needs the bar's real width, which is zero until the radius view has been laid out.
        Harness.waitUntil { radius.width > 0 }
        tap(radius, radius.xOf(400f, 0f, 1000f))
        // Advances the main looper clock by 600 ms so work the bar posted with a delay runs before
        // the results are polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // Within 400 km of Byron Bay: Bayview itself and Noosa (about 260 km).
        Harness.waitUntil { results(filters) == listOf(bayview, "Noosa Headland Eco Camp") }

        // A panel search whose distance bar was not moved keeps that radius: of the two sites
        // with a water hookup, Red Gum lies far beyond it.
        openPanel(filters)
        filters.findViewById<View>(R.id.facilitiesRecyclerView).withText("Water hookup").performClick()
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        Harness.waitUntil { results(filters) == listOf(bayview) }
    }

    /**
     * Here the distance bar inside the panel sets the radius: 50 on a 0 to 100 bar sits at the
     * track's midpoint.
     */
    @Test
    fun theDistanceBarSetsTheRadiusOfTheSearch() {
        val filters = openFilters()
        searchNear(filters, "Byron")
        openPanel(filters)
        val distance = filters.findViewById<RangeSeekBar>(R.id.rangeSeekbarDistance)
        tap(distance, distance.xOf(50f, 0f, 100f))
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        // Within 50 km of Byron Bay: Bayview alone.
        Harness.waitUntil { results(filters) == listOf(bayview) }
    }

    /**
     * The date is moved to the following year whenever it is today or already past, so the
     * calendar can always select it as a future day.
     */
    @Test
    fun theLastDateRangeChosenInThePanelIsTheStay() {
        val filters = openFilters()
        openPanel(filters)
        var christmasEve = LocalDate.now().withMonth(12).withDayOfMonth(24)
        if (!christmasEve.isAfter(LocalDate.now())) christmasEve = christmasEve.plusYears(1)
        val calendar = filters.findViewById<View>(R.id.calendarView)
        // Clicks the calendar's forward control one month at a time until a day cell for the
        // target date is shown.
        while (calendar.day(christmasEve) == null) calendar.withText("\u203A").performClick()
        // 27 to 28 December, then 24 to 25 December instead.
        for (day in listOf(3L, 4L, 0L, 1L)) calendar.day(christmasEve.plusDays(day))!!.performClick()
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        // The night of 24 December leaves out Karri Forest alone.
        Harness.waitUntil { results(filters).size == 6 }
        assertFalse("Karri Forest Retreat" in results(filters))
    }

    /**
     * The activity is built through a controller instead of Harness.launch so that recreate can
     * run the same configuration change a rotation does.
     */
    @Test
    fun theChosenFiltersAreKeptThroughARotation() {
        Harness.signIn()
        val controller = Robolectric.buildActivity(FiltersActivity::class.java).setup()
        openPanel(controller.get())
        controller.get().findViewById<View>(R.id.facilitiesRecyclerView).withText("Water hookup").performClick()
        controller.get().findViewById<View>(R.id.seeResultsView).performClick()
        Harness.waitUntil { results(controller.get()).toSet() == setOf(bayview, redGum) }
        // A rotation recreates the activity.
        controller.recreate()
        openPanel(controller.get())
        val hookup = controller.get().findViewById<View>(R.id.facilitiesRecyclerView).all<CheckBox>().first { it.text.toString() == "Water hookup" }
        assertTrue(hookup.isChecked)
    }

    /**
     * The type filter is applied and checked first, so the later drop from six to four results can
     * only come from the dates.
     */
    @Test
    fun j21DatesTabKeepsTheTypeFilterAndLeavesOutDestinationsClosedOnThoseDays() {
        val filters = openFilters()
        openPanel(filters)
        filters.findViewById<View>(R.id.accommodationRecyclerView).withText("Campsite").performClick()
        filters.findViewById<View>(R.id.seeResultsView).performClick()
        Harness.waitUntil { results(filters).size == 6 }
        filters.findViewById<View>(R.id.datesButton).performClick()
        var checkIn = LocalDate.now().withMonth(12).withDayOfMonth(24)
        if (!checkIn.isAfter(LocalDate.now())) checkIn = checkIn.plusYears(1)
        // The clear control appearing marks that the dates screen is up and its calendar can be
        // searched.
        Harness.waitUntil { filters.findViewById<View>(R.id.clearView) != null }
        val calendar = filters.findViewById<View>(R.id.calendarView)
        while (calendar.day(checkIn) == null) calendar.withText("\u203A").performClick()
        calendar.day(checkIn)!!.performClick()
        // Check-in plus two days selects two nights, the check-in night and the one after.
        calendar.day(checkIn.plusDays(2))!!.performClick()
        // Closing the dates screen is what triggers the new search with the type filter still in
        // force.
        filters.findViewById<View>(R.id.crossView).performClick()
        // Campsites on the nights of 24 and 25 December: Bayview (closed 25 Dec) and Karri Forest
        // (24, 25 Dec) drop out, and Red Gum has no campsite.
        Harness.waitUntil { results(filters).size == 4 }
        assertEquals(setOf("Alpine Valley Farm Stay", "Lake Pedder Lakeside Park",
            "Noosa Headland Eco Camp", "Cradle Mountain Base Camp"), results(filters).toSet())
    }

    /**
     * The copies exist only inside the withCopiesOf block, so the whole activity lifetime runs
     * inside it.
     */
    @Test
    fun filteredResultsComePageByPageAndANewFilterStartsAtTheFirstPage() {
        // Eight copies of Bayview make 15 destinations (14 with campsites): a page of 10, then the rest.
        StoreEdits.withCopiesOf(Harness.server, 1, 8) {
            val filters = openFilters()
            // The first pass uses no type and expects 15 in total; the second adds Campsite and
            // expects 14, each arriving as a first page of 10.
            for ((type, count) in listOf(null to 15, "Campsite" to 14)) {
                openPanel(filters)
                if (type != null) filters.findViewById<View>(R.id.accommodationRecyclerView).withText(type).performClick()
                filters.findViewById<View>(R.id.seeResultsView).performClick()
                // Waiting for exactly 10 before dragging proves a new filter restarts at the first
                // page instead of adding to the list already shown.
                Harness.waitUntil { results(filters).size == 10 }
                filters.findViewById<View>(R.id.recyclerView).dragToEnd()
                Harness.waitUntil { results(filters).size == count }
                // Comparing the set size to the count checks that paging added no destination
                // twice.
                assertEquals(count, results(filters).toSet().size)
            }
        }
    }

    /**
     * The map button on the first row, Bayview after a Byron search, opens the map of that
     * destination's pitches.
     */
    @Test
    fun j22MapTabShowsTheDestinationsPitchesAndOpensIt() {
        val filters = openFilters()
        searchNear(filters, "Byron")
        val list = filters.findViewById<RecyclerView>(R.id.recyclerView)
        list.getChildAt(0).findViewById<View>(R.id.imageViewMap).performClick()
        Harness.waitUntil { filters.findViewById<MapView>(R.id.mapView) != null }
        val mapView = filters.findViewById<MapView>(R.id.mapView)
        var map: GoogleMap? = null
        mapView.getMapAsync { map = it }
        // getMapAsync delivers the map through a callback, and the projection used below needs
        // both the map and a laid-out view.
        Harness.waitUntil { map != null && mapView.width > 0 }
        // Bayview has 4 campsite and 2 caravan pitches in the seed; the camera rests on the last.
        val fragment = filters.supportFragmentManager.fragments[0].childFragmentManager.fragments.last() as MapFilterFragment
        assertEquals(6, fragment.markersList.size)
        val last = fragment.markersList.last()
        val point = map!!.projection.toScreenLocation(LatLng(last.lat!!, last.lng!!))
        // The tap lands 5 px above the marker's projected anchor point and must hit that marker to
        // open the destination.
        tap(mapView, point.x.toFloat(), point.y - 5f)
        val detail = Harness.nextStarted()
        assertEquals(DestinationDetailActivity::class.java.name, detail.component!!.className)
        // The tapped marker belongs to destination 1, which the screen passes on through
        // PassingData before starting the detail screen.
        assertEquals(1, PassingData.propertyId)
        assertEquals("6", filters.findViewById<TextView>(R.id.siteNumber).text.toString())
    }

    /** The filters activity as Explore opens it without a location. */
    private fun openFilters(): FiltersActivity {
        // signIn must come first because the activity reads the signed-in session when it is
        // created.
        Harness.signIn()
        return Robolectric.buildActivity(FiltersActivity::class.java).setup().get()
    }

    /** Opens the filter panel and waits for its filter data (price bounds, then the facilities). */
    private fun openPanel(filters: FiltersActivity) {
        // The wait needs both the shown Water hookup row and a laid-out price bar, since callers
        // go on to tap facilities and call xOf.
        filters.findViewById<View>(R.id.filterIconLayout).performClick()
        Harness.waitUntil {
            val facilities = filters.findViewById<View>(R.id.facilitiesRecyclerView)
            facilities != null && facilities.all<TextView>().any { it.text.toString() == "Water hookup" && it.isShown } &&
                filters.findViewById<View>(R.id.rangeSeekbar).width > 0
        }
    }

    /**
     * Types a place and taps its first suggestion (Robolectric keeps the window GONE, so the list is
     * shown by hand); waits for the search around it, which lists all seven destinations.
     */
    private fun searchNear(filters: FiltersActivity, name: String) {
        // Choosing a suggestion both geocodes the place and starts the search, and the seven
        // results show that search has returned.
        val place = filters.findViewById<AutoCompleteTextView>(R.id.searchEditText)
        place.setText(name)
        Harness.waitUntil { place.adapter.count > 0 }
        place.showDropDown()
        // Robolectric filters the suggestions on the main thread (a device uses a worker thread).
        geocodedOnMainThread = false
        // mPopup is read by reflection because the dropdown's item click can only be performed on
        // the popup itself.
        ReflectionHelpers.getField<ListPopupWindow>(place, "mPopup").performItemClick(0)
        Harness.waitUntil { results(filters).size == 7 }
        assertFalse(geocodedOnMainThread)
    }

    /**
     * The fix is stamped with the current wall clock and elapsed realtime plus an accuracy, so it
     * reads as a fresh reading.
     */
    private fun here(lat: Double, lng: Double) {
        // Only GPS is on (the emulated device's default), so the screen asks GPS.
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lng; accuracy = 10f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)).simulateLocation(location)
    }

    /** The titles the results list holds, in order. */
    private fun results(filters: FiltersActivity): List<String> {
        // Both early returns yield an empty list instead of throwing, so waitUntil can keep
        // polling while the list is absent or hidden.
        val list = filters.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        if (list.visibility != View.VISIBLE) return emptyList()
        return (list.adapter as DestinationAdapter).destinations.map { it.postTitle.toString() }
    }

    /**
     * The formula assumes the track runs from 16 dp inside the left padding to 16 dp inside the
     * right padding, mapping value linearly between min and max; for example, at density 1 with no
     * padding and width 1000, value 400 on 0 to 1000 gives 16 + 0.4 × 968 = 403.2.
     */
    private fun RangeSeekBar.xOf(value: Float, min: Float, max: Float): Float {
        val start = paddingLeft + 16 * resources.displayMetrics.density
        val end = width - paddingRight - 16 * resources.displayMetrics.density
        return start + (value - min) / (max - min) * (end - start)
    }

    /**
     * Down and up share one timestamp, so the bar reads a tap with no movement; the default y is
     * the view's vertical centre, and the looper is drained so click handlers and posted layout
     * run before the caller continues.
     */
    private fun tap(view: View, x: Float, y: Float = view.height / 2f) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects the view and all its descendants in depth-first order, the view itself first.
     */
    private fun View.views(): List<View> =
        listOf(this) + if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).views() } else emptyList()

    /**
     * Filters the walked tree by type; a CheckBox also counts as a TextView because it subclasses
     * it.
     */
    private inline fun <reified T : View> View.all(): List<T> = views().filterIsInstance<T>()

    /**
     * Matches the exact text on a shown view only, so hidden recycled rows are skipped; first
     * throws when nothing matches.
     */
    private fun View.withText(text: String): View = all<TextView>().first { it.text.toString() == text && it.isShown }

    /**
     * Calendar day cells are found by a content description equal to the ISO form of the date, and
     * null means that month is not displayed.
     */
    private fun View.day(date: LocalDate): View? = all<View>().firstOrNull { it.contentDescription == date.toString() && it.isShown }

    /**
     * The device's geocoder, knowing a few places (the platform's own needs a network service). It
     * notes a lookup on the main thread, which the network would block.
     */
    @Implements(Geocoder::class)
    class PlacesGeocoder {
        /**
         * Results are ordered by straight-line distance in degrees, which is enough to choose
         * between two far-apart places.
         */
        @Implementation
        protected fun getFromLocation(lat: Double, lng: Double, max: Int): List<Address> =
            places().sortedBy { Math.hypot(it.latitude - lat, it.longitude - lng) }.take(max).also { noteThread() }

        /**
         * The name matches case-insensitively anywhere in the address line, so a partial name
         * finds its place.
         */
        @Implementation
        protected fun getFromLocationName(name: String, max: Int): List<Address> =
            places().filter { it.getAddressLine(0).contains(name, true) }.take(max).also { noteThread() }

        /**
         * Only the main looper counts, so lookups on any worker thread leave the flag untouched.
         */
        private fun noteThread() {
            if (Looper.myLooper() == Looper.getMainLooper()) geocodedOnMainThread = true
        }

        /**
         * A new list is built on every call, so no lookup can change the places another lookup
         * sees.
         */
        private fun places() = listOf(
            place("Melbourne", "Melbourne VIC, Australia", -37.8136, 144.9631),
            place("Byron Bay", "Byron Bay NSW, Australia", -28.6474, 153.602)
        )

        /**
         * Only the fields the app's lookups can read are filled: locality, country, the first
         * address line and the coordinates.
         */
        private fun place(city: String, line: String, lat: Double, lng: Double) = Address(Locale.US).apply {
            locality = city; countryName = "Australia"; setAddressLine(0, line); latitude = lat; longitude = lng
        }
    }
}
