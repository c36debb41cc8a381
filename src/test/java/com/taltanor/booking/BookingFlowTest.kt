/*
 * Runs the booking flow end to end through the screens a user sees: from a property's detail page
 * through dates and guests, extras, the price overview with coupons, the site map, customer
 * details and payment. It then reads the server's cart, sites and booking history to check what
 * the app sent. The to* helpers chain, each one calling the step before it, so a test can start at
 * any step. Every click or tap is followed by settle, which waits until no HTTP call or wait
 * dialog has been up for 150 ms and then lets the main looper run. flow is set only by open, so
 * open must come first; closeFlow tears the flow down and resets the Stripe and PayPal outcome
 * flags.
 */
package com.taltanor.booking

import bookingservice.StoreEdits
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.google.gson.JsonObject
import com.paypal.checkout.PayPalCheckout
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.stripe.android.Stripe
import com.stripe.android.view.CardInputWidget
import com.taltanor.Harness
import com.taltanor.R
import com.taltanor.api.ApiClient
import com.taltanor.customDialog.DialogBankTransfer
import com.taltanor.customDialog.DialogWait
import com.taltanor.customDialog.PaymentDialog
import com.taltanor.helper.CustomMapView
import com.taltanor.ui.bookingDetail.BookingDetailsActivity
import com.taltanor.ui.bookingDetail.step4.CustomerDetailsFragment
import com.taltanor.ui.bookingDetail.step5.PaymentDetailsFragment
import com.taltanor.ui.bookingDetail.summary.SummaryActivity
import com.taltanor.ui.destinationDetail.DestinationDetailActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.PassingData
import org.junit.After
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import kotlin.math.abs

/**
 * The booking flow (J23-J29) as a signed-in user runs it from a destination's page, against the
 * booking API stand-in. Each test books its own property and dates, so the server's sites stay free.
 */
@RunWith(RobolectricTestRunner::class)
class BookingFlowTest {
    private lateinit var flow: ActivityController<BookingDetailsActivity>
    /**
     * Read through the controller on every use, so helpers always see the current activity.
     */
    private val booking get() = flow.get()
    /**
     * Fixed for each test instance; tests take different days of this month.
     */
    private val nextMonth = LocalDate.now().plusMonths(1)

    @After
    fun closeFlow() {
        // Leaving the flow resets the booking state the app keeps in Data and PassingData.
        if (::flow.isInitialized && !booking.isDestroyed) flow.pause().stop().destroy()
        // These outcome flags are static, so without this reset a test that sets them would carry
        // approvals into the next test.
        Stripe.nextPaymentSucceeds = false
        PayPalCheckout.nextCheckoutApproved = false
    }

    @Test
    fun j23StartFromDetailsWithDatesGuestsAndCountdown() {
        open(2)
        expect("Step 1 of 5") { text(R.id.stepCounterView) }
        assertTrue(booking.findViewById<View>(R.id.step1View).isSelected)
        // The countdown closes the flow after ten minutes (see countdownEndClosesTheFlow), so
        // after 61 s of looper time it reads 08:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(text(R.id.timeView)!!.startsWith("08:5"))
        val from = nextMonth.withDayOfMonth(3)
        pickStay(from, from.plusDays(2))
        // Dates alone don't enable Continue; guests must be added too.
        assertFalse(continueView().isEnabled)
        tapPlus(R.id.adultCounter, 2)
        tapPlus(R.id.childrenCounter, 1)
        expect(true) { continueView().isEnabled }
        // The check-in and check-out texts start with the day of the month: 3 and 5 for a stay
        // from the 3rd to the 5th.
        assertEquals(listOf(3, 5), listOf(R.id.checkInView, R.id.checkOutView).map { text(it)!!.takeWhile(Char::isDigit).toInt() })
        click(R.id.continueView)
        expect("Step 2 of 5") { text(R.id.stepCounterView) }
        val cart = get("get-cart").getAsJsonObject("cartData")
        // startDate is treated as epoch seconds; dividing by 86400 gives the epoch day, which maps
        // back to the picked date.
        assertEquals(from.toString(), LocalDate.ofEpochDay(cart.get("startDate").asLong / 86400).toString())
        assertEquals("2", cart.get("numberNight").asString)
        assertEquals(listOf(2, 1), listOf(cart.get("numberAdult").asInt, cart.get("numberChild").asInt))
    }

    @Test
    fun j24ExtraServicesGoIntoTheCartAndARequiredOneStaysTicked() {
        open(1)
        pickStay(nextMonth.withDayOfMonth(4), nextMonth.withDayOfMonth(5))
        tapPlus(R.id.adultCounter, 1)
        val required = service("Cleaning fee")
        // A tap on the required row must leave it checked.
        tap(required)
        assertTrue(required.isChecked)
        tap(service("Kayak hire"))
        click(R.id.continueView)
        // One night, one adult: 45 + 5, plus the required cleaning fee (15) and kayak hire (35).
        expect("$100.0") { text(R.id.subTotalView) }
        assertEquals(100.0, get("get-cart").get("subTotal").asDouble, 0.001)
        val listed = booking.findViewById<RecyclerView>(R.id.extraServiceRecyclerView)
        // Only rows laid out as RecyclerView children are read, in list order.
        assertEquals(listOf("Cleaning fee", "Kayak hire"), rows(listed).map { it.findViewById<TextView>(R.id.title).text.toString() })
    }

    @Test
    fun j24AServiceKeepsItsOwnTickWhenItsRowIsDrawnAgain() {
        open(1)
        pickStay(nextMonth.withDayOfMonth(20), nextMonth.withDayOfMonth(21))
        tapPlus(R.id.adultCounter, 1)
        tap(service("Kayak hire"))
        // Rebinding the rows must restore each checkbox from its own service, not from a recycled
        // view.
        redraw(R.id.extraServiceRecyclerView)
        assertTrue(service("Kayak hire").isChecked)
        // Back from the price overview, the earlier choice can still be undone.
        click(R.id.continueView)
        expect("Step 2 of 5") { text(R.id.stepCounterView) }
        click(R.id.backView)
        // Unticking after coming back must also hold across a rebind.
        tap(service("Kayak hire"))
        redraw(R.id.extraServiceRecyclerView)
        assertFalse(service("Kayak hire").isChecked)
    }

    @Test
    fun j25CouponsChangeTheServersTotalAndAWrongOneShowsItsMessage() {
        toOverview(3, nextMonth.withDayOfMonth(6))
        // Two nights, two adults: 2 × (32 + 2 × 4) = 80, tax 10 %.
        expect("$88.0") { text(R.id.totalView) }
        // Each rejected code shows the server's message in an alert, which alertMessage dismisses
        // before the next try.
        coupon("NOPE")
        assertEquals("Invalid coupon code.", alertMessage())
        coupon("WINTER23")
        assertEquals("This coupon has expired.", alertMessage())
        coupon("SUMMER10")
        expect("$80.0") { text(R.id.totalView) }
        assertEquals(80.0, get("get-cart").get("amount").asDouble, 0.001)
        // An empty code removes the discount, so the total goes back to the undiscounted amount.
        coupon("")
        expect("$88.0") { text(R.id.totalView) }
        assertEquals(88.0, get("get-cart").get("amount").asDouble, 0.001)
    }

    @Test
    fun j26PickASiteOnTheMapAndReserveIt() {
        val from = nextMonth.withDayOfMonth(7)
        toMap(5, from)
        expect("Step 3 of 5") { text(R.id.stepCounterView) }
        // Back on the price overview, the refreshed cart doesn't send the user to the map again.
        click(R.id.backView)
        expect("Step 2 of 5") { text(R.id.stepCounterView) }
        click(R.id.continueView)
        val markers = markers()
        // Red Gum lists 4 caravan and 3 motorhome sites; at the map's zoom the last one lies on top.
        assertEquals(7, markers.size)
        // Index 5 is the second motorhome site: the four caravan markers come first (0 to 3), then
        // the motorhome markers at 4, 5 and 6.
        tapMarker(markers[5])
        expect("Site 7 Selected") { text(R.id.siteSelectedView) }
        // Zoomed in, the second motorhome site can be picked apart from the others.
        zoomOnto(markers[5])
        // After zooming, the same tap point hits only this pin.
        tapMarker(markers[5])
        expect("Site 6 Selected") { text(R.id.siteSelectedView) }
        click(R.id.continueView)
        expect("Step 4 of 5") { text(R.id.stepCounterView) }
        // Back on the map, the sites the screen already has are drawn once the map is ready,
        // before the server has answered again.
        booking.findViewById<View>(R.id.backView).performClick()
        // stepUntil runs one looper task at a time and stops as soon as the map is ready, which
        // shows as its satellite map type.
        stepUntil { booking.findViewById<View>(R.id.mapView) != null && map().mapType == GoogleMap.MAP_TYPE_SATELLITE }
        // All seven markers are already drawn from the sites the screen kept.
        assertEquals(7, markersDrawn().size)
        settle()
        // A checkout now takes the reserved site, not the first free one.
        val body = """{"firstName":"Ella","lastName":"Stone","email":"ella.stone@campers.example","phone":"0400","payment":"bank_transfer"}"""
        // Checkout goes straight to the server with the app's session, skipping the remaining
        // screens.
        call("checkout", body)
        // motor_markers[1] is the site behind markers[5] (index 5 minus the four caravan markers);
        // matching latitudes confirm it is the same site.
        val site = sites(5, from, from.plusDays(2)).getAsJsonArray("motor_markers")[1].asJsonObject
        assertEquals("booked", site.get("status").asString)
        assertEquals(markers[5].position.latitude, site.get("lat").asDouble, 1e-9)
    }

    @Test
    fun j27CustomerDetailsArePrefilledAndRefuseAnEmptyFieldOrNoCountry() {
        // A customer with no country saved by an earlier checkout.
        StoreEdits.forgetCustomerDetails(Harness.server, "ella.stone@campers.example")
        toCustomerDetails(6, nextMonth.withDayOfMonth(8))
        val user = get("preload-customer-details")
        // The prefill comes from the server, so this waits for it.
        expect(user.get("firstName").asString) { text(R.id.firstNameEditText) }
        assertEquals(user.get("email").asString, text(R.id.emailEditText))
        assertEquals(user.get("phone").asString, text(R.id.phoneEditText))
        type(R.id.addressEdittext, "1 Beach Rd")
        // An empty city is refused first; the country is checked only once the city is filled.
        type(R.id.cityEdittext, "")
        type(R.id.postCodeEditText, "4567")
        click(R.id.continueView)
        expect(booking.getString(R.string.city_alert)) { snackbar() }
        type(R.id.cityEdittext, "Noosa")
        click(R.id.continueView)
        expect(booking.getString(R.string.country_alert)) { snackbar() }
        // Both refusals keep the flow on step 4.
        expect("Step 4 of 5") { text(R.id.stepCounterView) }
        pickCountry("Australia")
        click(R.id.continueView)
        expect("Step 5 of 5") { text(R.id.stepCounterView) }
    }

    @Test
    fun j27CountryTappedBeforeTheCountriesArriveCanBePickedOnceTheyDo() {
        toMap(3, nextMonth.withDayOfMonth(20))
        tapMarker(markers().last())
        // No settle here, so the countries request is still pending when the form appears.
        booking.findViewById<View>(R.id.continueView).performClick()
        // Stops at the first looper task that shows the form, before the countries' answer is
        // handled.
        stepUntil { booking.findViewById<View>(R.id.countryEditText) != null }
        assertTrue((step() as CustomerDetailsFragment).countriesList.isEmpty())
        // A tap on the field while the list is still empty must not stop a later pick from
        // working.
        booking.findViewById<View>(R.id.countryEditText).performClick()
        settle()
        pickCountry("Australia")
        assertEquals("Australia", text(R.id.countryEditText))
    }

    @Test
    fun j28BankTransferBookingIsListedInTrips() {
        val from = nextMonth.withDayOfMonth(10)
        toPayment(1, from)
        // Continue does nothing until a method is picked.
        Harness.waitUntil { (step() as? PaymentDetailsFragment)?.paypalClientID != null }
        click(R.id.continueView)
        // No dialog on screen means no payment was started.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        // Picking one method, then another, then the first again leaves only that one ticked when
        // the rows are drawn again.
        for (method in listOf("PayPal", "Bank Transfer", "PayPal", "Bank Transfer")) {
            row(R.id.paymentMethodRecyclerView, R.id.radio_button, method).performClick()
            settle()
        }
        redraw(R.id.paymentMethodRecyclerView)
        val ticked = rows(booking.findViewById(R.id.paymentMethodRecyclerView)).map { it.findViewById<RadioButton>(R.id.radio_button) }
        assertEquals(listOf("Bank Transfer"), ticked.filter { it.isChecked }.map { it.text.toString() })
        // payBy picks Bank Transfer again, which is already ticked, and continues.
        payBy("Bank Transfer")
        val dialog = shown<DialogBankTransfer>()
        assertTrue(dialog.findViewById<TextView>(R.id.textViewDetails).text.contains("BSB: 062-000"))
        dialog.findViewById<View>(R.id.doneBtn).performClick()
        // Turning the device rebuilds the summary, which still shows the booking.
        val summary = Robolectric.buildActivity(SummaryActivity::class.java, Harness.nextStarted()).setup().recreate().get()
        val trip = trip(1, from)
        assertEquals("bank_transfer", trip.get("payment_method").asString)
        // A bank transfer leaves the booking incomplete.
        assertEquals("incomplete", trip.get("status").asString)
        // The app shows the total as "$" followed by the double's default text, such as $88.0.
        assertEquals("$" + trip.get("total").asDouble, summary.findViewById<TextView>(R.id.totalPriceView).text)
        // Confirm opens Trips, which lists the booking by its id.
        summary.findViewById<View>(R.id.confirmView).performClick()
        val main = Harness.launch<MainActivity>(Harness.nextStarted())
        // Each pass idles the main looper for 20 ms, so Trips can load and lay out its cards.
        Harness.waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shownIds(main.window.decorView).contains(trip.get("booking_id").asString)
        }
    }

    @Test
    fun j28PayPalCheckoutCompletesTheBooking() {
        val from = nextMonth.withDayOfMonth(12)
        toPayment(2, from)
        // Must be set before payBy, which starts the checkout.
        PayPalCheckout.nextCheckoutApproved = true
        payBy("PayPal")
        // The hidden booking header is the sign that the success screen is up.
        Harness.waitUntil { booking.findViewById<View>(R.id.bookingHeaderView).visibility == View.GONE }
        assertEquals("completed", trip(2, from).get("status").asString)
    }

    @Test
    fun j29CardBookingShowsSuccessAndSummary() {
        val from = nextMonth.withDayOfMonth(14)
        toPayment(4, from)
        Stripe.nextPaymentSucceeds = true
        // enterCard then fills in the card dialog and submits it.
        payBy("Credit / Debit Card")
        enterCard()
        Harness.waitUntil { booking.findViewById<View>(R.id.bookingHeaderView).visibility == View.GONE }
        click(R.id.continueView)
        val summary = Harness.launch<SummaryActivity>(Harness.nextStarted())
        val trip = trip(4, from)
        assertEquals("completed", trip.get("status").asString)
        assertEquals("$" + trip.get("total").asDouble, summary.findViewById<TextView>(R.id.totalPriceView).text)
        assertEquals("Lake Pedder Lakeside Park", summary.findViewById<TextView>(R.id.destinationTitleView).text)
        // Back from the success screen returns to the payment step, which doesn't check out again.
        click(R.id.backView)
        expect("Step 5 of 5") { text(R.id.stepCounterView) }
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog && it.isShowing })
    }

    @Test
    fun cardAndPayPalAnswerUnpaidUnlessSetPaid() {
        val from = nextMonth.withDayOfMonth(16)
        toPayment(7, from)
        // Both flags are false here, reset by closeFlow, so the card is declined.
        payBy("Credit / Debit Card")
        enterCard()
        assertEquals("Your card was declined.", alertMessage())
        // A declined card leaves no booking of this property and check-in in the history.
        assertTrue(history().none { it.getAsJsonObject("property").get("post_id").asInt == 7 && it.get("start_time").asString == from.toString() })
        payBy("PayPal")
        // An unapproved PayPal checkout still creates the booking, marked incomplete, and the flow
        // stays on the payment step.
        assertEquals("incomplete", trip(7, from).get("status").asString)
        expect("Step 5 of 5") { text(R.id.stepCounterView) }
    }

    @Test
    fun unavailableDaysCannotBePicked() {
        open(1)
        // Bayview Beach Camp is closed on 25 December.
        val now = LocalDate.now()
        // Takes this year's 25 December only if it falls after tomorrow; on 24 December, 25
        // December equals now + 1 day and is not after it, so next year's date is used.
        val christmas = LocalDate.of(now.year, 12, 25).let { if (it.isAfter(now.plusDays(1))) it else it.plusYears(1) }
        tapPlus(R.id.adultCounter, 1)
        val calendar = booking.findViewById<MaterialCalendarView>(R.id.calendarView)
        // showDay moves the calendar forward to that month.
        val closed = showDay(calendar, christmas)
        expect(false) { closed.isEnabled }
        // A touch, not performClick, so the disabled cell ignores it.
        tap(closed)
        assertFalse((closed as android.widget.Checkable).isChecked)
        // A range that spans the closed day is refused with one alert, and Continue is refused
        // with another.
        pickStay(christmas.minusDays(1), christmas.plusDays(1))
        assertEquals("All the dates are not available. Please select a different date range.", alertMessage())
        click(R.id.continueView)
        assertEquals("The selected dates are not available.", alertMessage())
        expect("Step 1 of 5") { text(R.id.stepCounterView) }
    }

    @Test
    fun countdownEndClosesTheFlow() {
        open(2)
        // Ten minutes of looper time runs the countdown out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        assertTrue(booking.isFinishing)
    }

    @Test
    fun leavingTheFlowStopsItsCountdown() {
        open(2)
        // Destroyed before any time passes, so the text read next stays the same only if the
        // countdown stopped.
        flow.pause().stop().destroy()
        val left = text(R.id.timeView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(left, text(R.id.timeView))
    }

    // ----------------------------------------------------------------- a user's steps

    private fun open(propertyId: Int) {
        // Signs in and sets the property id that the detail screen reads.
        Harness.signIn()
        PassingData.propertyId = propertyId
        val details = Robolectric.buildActivity(DestinationDetailActivity::class.java).setup().get()
        val title = get("property/$propertyId").get("post_title").asString
        // Waits until the page shows the server's title, so it has loaded before its button is
        // pressed.
        Harness.waitUntil { details.findViewById<TextView>(R.id.destinationTitleView).text == title }
        details.findViewById<View>(R.id.floatingCheckAvailabilityView).performClick()
        val intent = Harness.nextStarted()
        // The booking activity is built from the intent the detail page started.
        flow = Robolectric.buildActivity(BookingDetailsActivity::class.java, intent).setup()
        settle()
    }

    private fun toOverview(propertyId: Int, from: LocalDate) {
        open(propertyId)
        // Two nights and two adults.
        pickStay(from, from.plusDays(2))
        tapPlus(R.id.adultCounter, 2)
        click(R.id.continueView)
    }

    private fun toMap(propertyId: Int, from: LocalDate) {
        toOverview(propertyId, from)
        // Waits until the total shows, so the overview has its cart before Continue.
        Harness.waitUntil { text(R.id.totalView)!!.startsWith("$") }
        click(R.id.continueView)
    }

    private fun toCustomerDetails(propertyId: Int, from: LocalDate) {
        toMap(propertyId, from)
        // At the map's zoom the last marker is drawn on top, so a tap on it picks it.
        tapMarker(markers().last())
        click(R.id.continueView)
    }

    private fun toPayment(propertyId: Int, from: LocalDate) {
        toCustomerDetails(propertyId, from)
        // Waits for the prefill before typing the remaining fields.
        Harness.waitUntil { text(R.id.firstNameEditText)!!.isNotEmpty() }
        type(R.id.addressEdittext, "1 Beach Rd")
        type(R.id.cityEdittext, "Byron Bay")
        type(R.id.postCodeEditText, "2481")
        pickCountry("Australia")
        click(R.id.continueView)
    }

    private fun pickStay(from: LocalDate, to: LocalDate) {
        val calendar = booking.findViewById<MaterialCalendarView>(R.id.calendarView)
        // The first click sets check-in and the second sets check-out.
        for (date in listOf(from, to)) {
            showDay(calendar, date).performClick()
            settle()
        }
    }

    /** Moves the calendar on to the month of [date]; its day cell is named by the ISO date. */
    private fun showDay(calendar: ViewGroup, date: LocalDate): View {
        while (true) {
            val found = ArrayList<View>()
            // Day cells are matched by their content description, which is the ISO date.
            calendar.findViewsWithText(found, date.toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            // If the day isn't shown, this clicks the third child of the calendar's first child,
            // settles and searches again.
            if (found.isNotEmpty()) return found[0]
            (calendar.getChildAt(0) as ViewGroup).getChildAt(2).performClick()
            settle()
        }
    }

    private fun tapPlus(counter: Int, times: Int) = repeat(times) {
        // The increment button is looked up inside the given counter, since each counter has its
        // own.
        booking.findViewById<View>(counter).findViewById<View>(R.id.incrementView).performClick()
        settle()
    }

    private fun service(name: String) = row(R.id.extraServiceRecyclerView, R.id.checkbox, name) as CheckBox

    private fun coupon(code: String) {
        type(R.id.couponEditText, code)
        click(R.id.imageViewNext)
    }

    private fun markers(): List<Marker> {
        Harness.waitUntil { markersDrawn().isNotEmpty() }
        return markersDrawn()
    }

    private fun markersDrawn(): List<Marker> {
        // Reads GoogleMap's private markers field by reflection.
        @Suppress("UNCHECKED_CAST")
        return GoogleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map()) as List<Marker>
    }

    /** A tap on the marker's pin, where the map draws it. */
    private fun tapMarker(marker: Marker, now: Long = SystemClock.uptimeMillis()) {
        val mapView = booking.findViewById<CustomMapView>(R.id.mapView)
        // The marker's position in screen pixels.
        val point = map().projection.toScreenLocation(marker.position)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Touches 4 px above the anchor, inside the pin drawn above its position; both events
            // share one time.
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x.toFloat(), point.y - 4f, 0))
        }
        settle()
    }

    /** Double-taps the map on the marker's pin until no other pin covers it there. */
    private fun zoomOnto(marker: Marker) {
        fun covered(): Boolean {
            // The tap point, 4 px above the anchor, the same point tapMarker uses.
            val at = map().projection.toScreenLocation(marker.position)
            return markersDrawn().any { other ->
                val p = map().projection.toScreenLocation(other.position)
                val icon = other.icon.bitmap
                // Another pin covers the point if the point lies within half that pin's icon width
                // sideways and within its icon height above its anchor: with a 40×60 icon at (100,
                // 200), a point at (110, 196) is covered, since 10 ≤ 20 and 196 lies in 140..200.
                other !== marker && abs(p.x - at.x) <= icon.width / 2 && at.y - 4 in p.y - icon.height..p.y
            }
        }
        // At most 12 double-taps; it returns as soon as nothing covers the pin, even before the
        // first one.
        repeat(12) {
            if (!covered()) return
            val now = SystemClock.uptimeMillis()
            tapMarker(marker, now)
            // A second tap 100 ms after the first makes a double-tap; the 400 ms idle lets the
            // zoom finish before the next check.
            tapMarker(marker, now + 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        }
    }

    /**
     * Reads MapView's private map field by reflection.
     */
    private fun map() = MapView::class.java.getDeclaredField("map").apply { isAccessible = true }
        .get(booking.findViewById<CustomMapView>(R.id.mapView)) as GoogleMap

    private fun pickCountry(name: String) {
        // The popup lists nothing until the countries arrive.
        Harness.waitUntil { (step() as? CustomerDetailsFragment)?.countriesList?.isNotEmpty() == true }
        click(R.id.countryEditText)
        val popup = shadowOf(Harness.context as Application).latestListPopupWindow
        val adapter = popup.listView!!.adapter
        // first throws if no item equals the name.
        popup.performItemClick((0 until adapter.count).first { adapter.getItem(it) == name })
    }

    private fun payBy(method: String) {
        // The card and PayPal set-ups arrive one after the other; the user picks once the screen has them.
        Harness.waitUntil { (step() as? PaymentDetailsFragment)?.paypalClientID != null }
        row(R.id.paymentMethodRecyclerView, R.id.radio_button, method).performClick()
        click(R.id.continueView)
    }

    private fun enterCard() {
        val dialog = shown<PaymentDialog>()
        val card = dialog.findViewById<CardInputWidget>(R.id.card_input_widget)
        val expiry = LocalDate.now().plusYears(2)
        // Card number, expiry as MM/YY two years ahead (month 3 of a year ending in 27 gives
        // 03/27) and CVC go into the widget's first three children in that order.
        listOf("4242 4242 4242 4242", "%02d/%02d".format(expiry.monthValue, expiry.year % 100), "123")
            .forEachIndexed { i, value -> (card.getChildAt(i) as EditText).setText(value) }
        dialog.findViewById<View>(R.id.done_btn).performClick()
        settle()
    }

    // ----------------------------------------------------------------- looking

    private fun click(id: Int) {
        // performClick fires the listener even on a disabled view, unlike tap.
        booking.findViewById<View>(id).performClick()
        settle()
    }

    /** A finger's tap, which a disabled view ignores. */
    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0))
        }
        settle()
    }

    /**
     * Sets the text without settling; callers click afterwards.
     */
    private fun type(id: Int, value: String) = booking.findViewById<EditText>(id).setText(value)

    /**
     * null when the view isn't in the current layout.
     */
    private fun text(id: Int): String? = booking.findViewById<TextView>(id)?.text?.toString()

    /**
     * The current step is the nav host's primary navigation fragment inside the container.
     */
    private fun step() = booking.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        .childFragmentManager.primaryNavigationFragment

    private fun continueView() = booking.findViewById<View>(R.id.continueView)

    /**
     * Only the children currently laid out, not every adapter item.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The list's rows are bound again, as when they scroll off the screen and back. */
    private fun redraw(list: Int) {
        // notifyDataSetChanged rebinds every visible row.
        booking.findViewById<RecyclerView>(list).adapter!!.notifyDataSetChanged()
        settle()
    }

    /** The [view] of the list's row that reads [name], once the list shows it. */
    private fun row(list: Int, view: Int, name: String): TextView {
        var found: TextView? = null
        Harness.waitUntil {
            // An exact text match on the given view in each visible row.
            found = rows(booking.findViewById(list)).map { it.findViewById<TextView>(view) }.firstOrNull { it.text == name }
            found != null
        }
        return found!!
    }

    private fun <T> expect(expected: T, actual: () -> T) {
        // runCatching swallows the wait's timeout, so the assertEquals reports expected against
        // actual.
        runCatching { Harness.waitUntil { actual() == expected } }
        assertEquals(expected, actual())
    }

    private inline fun <reified T : Dialog> shown(): T {
        Harness.waitUntil { ShadowDialog.getShownDialogs().any { it is T && it.isShowing } }
        // The most recently shown matching dialog that is still up.
        return ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T
    }

    /** Runs the main looper's tasks one at a time until [done], so none queued after that has run. */
    private fun stepUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // A wall-clock limit of 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Sleeps while the looper is idle, so background work such as HTTP replies can post
            // tasks.
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
    }

    /** Idles until the app has had no call to the server open and no spinner up for a moment. */
    private fun settle() {
        val http = ApiClient.client!!.callFactory() as OkHttpClient
        var since = System.currentTimeMillis()
        Harness.waitUntil(20_000) {
            // Any running call or wait dialog restarts the quiet period.
            if (http.dispatcher.runningCallsCount() > 0 || ShadowDialog.getShownDialogs().any { it is DialogWait && it.isShowing })
                since = System.currentTimeMillis()
            // 150 ms of quiet ends the wait; 20 s is the limit.
            System.currentTimeMillis() - since > 150
        }
        // A moment passes, as between a user's taps: the screen lays out and draws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The message of the alert on screen, which is then closed. */
    private fun alertMessage(): String {
        val dialog = shown<AlertDialog>()
        // Dismissed, so the next shown<AlertDialog>() finds a newer alert and not this one.
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString().also { dialog.dismiss() }
    }

    /** The booking ids the Trips cards show, under their "Booking ID" label. */
    private fun shownIds(view: View): List<String> = when {
        // The id is the last line of the text, under its label.
        view.id == R.id.booking_id -> listOf((view as TextView).text.lines().last())
        view is ViewGroup -> (0 until view.childCount).flatMap { shownIds(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun snackbar(): String? {
        // null when no snackbar is shown.
        return booking.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()
    }

    // ----------------------------------------------------------------- the server's data

    private fun call(path: String, body: String? = null): JsonObject = Harness.api(path, body, Harness.appSession())

    /**
     * The data object of the response.
     */
    private fun get(path: String) = call(path).getAsJsonObject("data")

    /**
     * Only the first page of the booking history.
     */
    private fun history() = call("booking-history?page=1").getAsJsonArray("data").map { it.asJsonObject }

    /** The signed-in user's booking of that property and check-in, as Trips lists it. */
    private fun trip(propertyId: Int, from: LocalDate) = history().first {
        // first throws when no booking matches.
        it.getAsJsonObject("property").get("post_id").asInt == propertyId && it.get("start_time").asString == from.toString()
    }

    /**
     * The site markers for that property and stay, as the server returns them.
     */
    private fun sites(propertyId: Int, from: LocalDate, to: LocalDate) =
        call("get-property-locations", """{"property_id":$propertyId,"check_in":"$from","check_out":"$to"}""")
            .getAsJsonObject("data").getAsJsonObject("markers")
}
