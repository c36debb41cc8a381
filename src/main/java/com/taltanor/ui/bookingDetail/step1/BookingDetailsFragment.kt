/*
 * Runs the first booking step: the user picks a date range on a calendar, sets adult, child and
 * infant counts within the destination's guest limit, may tick extra services, and then adds the
 * booking to the cart before moving to the overview screen. The destination and any earlier counts
 * come from the static PassingData holder. Counts, selected dates and check-in/check-out values
 * live in the activity-scoped BookingDetailsViewModel. A month change asks the availability view
 * model for that month's days and greys out the unavailable ones, while a chosen range triggers a
 * range check whose result sets dateAvailable. Pressing continue sends the cart request, and the
 * cart response navigates only when the range passed that check.
 */
package com.taltanor.ui.bookingDetail.step1

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.taltanor.R
import com.taltanor.model.availability.AvailabilityRequest
import com.taltanor.model.cart.CartRequest
import com.taltanor.model.destination.Destination
import com.taltanor.model.destination.ExtraService
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.BookingDetailsViewModel
import com.taltanor.ui.bookingDetail.calendarDecorators.CurrentDayDecorator
import com.taltanor.ui.bookingDetail.calendarDecorators.DisabledDayTextDecorator
import com.taltanor.ui.bookingDetail.calendarDecorators.MySelectorDecorator
import com.taltanor.ui.bookingDetail.step1.availability.AvailabilityViewModel
import com.taltanor.ui.bookingDetail.step1.cart.CartViewModel
import com.taltanor.util.Data
import com.taltanor.util.PassingData
import com.taltanor.util.Utils
import org.threeten.bp.LocalDate
import org.threeten.bp.Month

/**
 * Keeps the chosen range and its availability result in its own fields, and copies every guest
 * count into PassingData so the counts outlive this fragment's view.
 */
class BookingDetailsFragment : BaseFragment() {

    /**
     * Set only by the range-check branch of the eventsList observer; the cart-response observer
     * navigates only while this is true.
     */
    private var dateAvailable = false
    /**
     * Mode flag read by the eventsList observer: true means a month fetch that only greys out
     * days, false means a range check that selects days and decides dateAvailable. It is set just
     * before each request.
     */
    var checkMonthAvailability = false
    /**
     * The initial 5 is always replaced in onViewCreated by the destination's numberOfGuest, or by
     * 0 when that is null.
     */
    private var totalGuestLimit =5
    private lateinit var destinationObject: Destination
    private val viewModel: BookingDetailsViewModel by activityViewModels()
    /**
     * The same list object is published through selectedDatesLiveData, so clearing or filling it
     * here changes what the observers and toggleContinueButton see.
     */
    private var selectedDates: ArrayList<CalendarDay> = ArrayList()
    /**
     * The start and end strings stay empty until a range is picked; updateStartEndDateString fills
     * them in year-month-day form, and the cart request and navigation reuse them.
     */
    private var startDate = ""
    private var endDate = ""
    private lateinit var availabilityViewModel: AvailabilityViewModel
    private lateinit var addCartViewModel: CartViewModel
    /**
     * Initialised only when the destination has extra services, so every use sits behind the same
     * non-empty check.
     */
    private lateinit var extraServicesAdapter: ExtraServicesAdapter

    /**
     * Only inflates the layout; all view wiring waits for onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_booking_details, container, false)
    }

    /**
     * Order matters: setUpSource must run before the guest limit is read and before setupViews
     * touches the lateinit destination, and initialiseViewModel must run before setupViews because
     * setupCalendarView may already request the month's availability.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Marks step one in the activity-scoped model, which outlives this fragment.
        viewModel.currentStepCount.value = 1
        checkIfCountsNotNull()

        setUpSource()

        // With no numberOfGuest the limit becomes 0, so every increment button only shows the
        // limit snackbar.
        totalGuestLimit = destinationObject.numberOfGuest ?: 0
        requireView().findViewById<TextView>(R.id.guestAllowedView).text = "Only "+totalGuestLimit+" guests allowed"

        initialiseViewModel()

        setupViews()
        setupListeners()
        observers()

    }

    /**
     * Restores counts from an earlier visit. Each count is posted only when PassingData holds a
     * value, so a first visit keeps whatever the activity model already has.
     */
    private fun checkIfCountsNotNull() {
        PassingData.totalGuestCount?.let { viewModel.totalGuestCount.postValue(it) }
        PassingData.totalAdultCount?.let { viewModel.adultsCount.postValue(it) }
        PassingData.totalChildrenCount?.let { viewModel.childrenCount.postValue(it) }
        PassingData.totalInfantCount?.let { viewModel.infantsCount.postValue(it) }
    }

    /**
     * These two models are scoped to this fragment, unlike the shared BookingDetailsViewModel, so
     * a new instance starts empty.
     */
    private fun initialiseViewModel() {
        availabilityViewModel = ViewModelProvider(this)[AvailabilityViewModel::class.java]
        addCartViewModel = ViewModelProvider(this)[CartViewModel::class.java]
    }

    private fun setupListeners() {

        // The button can only be clicked after toggleContinueButton has enabled it, which needs at
        // least one selected date and at least one guest.
        requireView().findViewById<TextView>(R.id.continueView).setOnClickListener {

            // Reads back the text the totalGuestCount observer wrote; toInt throws
            // NumberFormatException if that text is not a number.
            viewModel.totalGuestCount.value =
                requireView().findViewById<TextView>(R.id.guestCounter).text.toString().toInt()

            toggleContinueButton()

            // The cart call does not wait for toggleContinueButton; whether the screen moves on is
            // decided later in the cartResponse observer.
            callAddCartApi()

        }

    }

    private fun setupViews() {

        setupCalendarView()

        setupCounterViews()

        setupExtraServices()

    }

    /**
     * Sends a range check for the currently selected days. Clearing checkMonthAvailability first
     * makes the eventsList observer treat the reply as a range check. Nothing is sent when no days
     * are selected or the destination has no postId.
     */
    private fun callCheckAvailabilityApi() {

        checkMonthAvailability = false

        if (selectedDates.isNotEmpty()) {

            updateStartEndDateString()

            destinationObject.postId?.let { postIdObject ->

                val request = AvailabilityRequest(
                    propertyId = postIdObject, startDate = startDate, endDate = endDate
                )

                availabilityViewModel.callCheckDates(request)

            }

        }

    }

    /**
     * Builds a CartRequest from the post type, post id, the three counter fields and the range
     * strings. No request is sent when postType or postId is null, and toInt throws on a counter
     * whose text is not a number.
     */
    private fun callAddCartApi() {

        // Without extra services, the request carries no services string and the adapter, which
        // was never created, is never touched.
        if (destinationObject.extraServices == null || destinationObject.extraServices!!.isEmpty()) {

            destinationObject.postType?.let {

                val request = destinationObject.postId?.let { postId ->
                    CartRequest(
                        it, postId,
                        requireView().findViewById<View>(R.id.adultCounter)
                            .findViewById<EditText>(R.id.counterView).text.toString().toInt(),
                        requireView().findViewById<View>(R.id.childrenCounter)
                            .findViewById<EditText>(R.id.counterView).text.toString().toInt(),
                        requireView().findViewById<View>(R.id.infantsCounter)
                            .findViewById<EditText>(R.id.counterView).text.toString().toInt(),
                        startDate, endDate
                    )
                }

                if (request != null) {
                    addCartViewModel.callAddCart(request)
                }

            }

        } else {

            // Stores the ticked services in PassingData before the request is sent, and the second
            // branch adds the adapter's checked string as the last argument.
            PassingData.extra_service = extraServicesAdapter.getCheckedItems()

            destinationObject.postType?.let {

                val request = destinationObject.postId?.let { postId ->
                    CartRequest(
                        it, postId,
                        requireView().findViewById<View>(R.id.adultCounter)
                            .findViewById<EditText>(R.id.counterView).text.toString().toInt(),
                        requireView().findViewById<View>(R.id.childrenCounter)
                            .findViewById<EditText>(R.id.counterView).text.toString().toInt(),
                        requireView().findViewById<View>(R.id.infantsCounter)
                            .findViewById<EditText>(R.id.counterView).text.toString().toInt(),
                        startDate, endDate,
                        extraServicesAdapter.getCheckedString()
                    )
                }

                if (request != null) {
                    addCartViewModel.callAddCart(request)
                }

            }

        }

    }

    /**
     * Hides the label when there are no extra services; otherwise copies the list into a new array
     * for the adapter and attaches it to the recycler view.
     */
    private fun setupExtraServices() {

        if (destinationObject.extraServices == null || destinationObject.extraServices!!.isEmpty()) {
            requireView().findViewById<TextView>(R.id.extraServicesLabel).visibility = View.GONE
        } else {

            extraServicesAdapter = ExtraServicesAdapter(arrayOf<ExtraService>().plus(destinationObject.extraServices!!))

            requireView().findViewById<RecyclerView>(R.id.extraServiceRecyclerView).adapter =
                extraServicesAdapter

        }

    }

    private fun observers() {

        // Shows the loading indicator while the availability model reports true and hides it on
        // false.
        availabilityViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (!state) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        availabilityViewModel.errorMsg.observe(viewLifecycleOwner) { error ->
            when (error) {
                "unauthorized" -> {
                    // An "unauthorized" message opens the login screen with CLEAR_TASK and
                    // NEW_TASK, which clears the current task so Back cannot return here. Any
                    // other text is shown in an alert.
                    startActivity(
                        Intent(
                            requireContext(), LoginActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                else -> {
                    showErrorAlert(getString(R.string.alert), error)
                }
            }
        }

        // Handles an availability reply. Each event's start is split on "-" into year, month and
        // day, so "2024-03-05" becomes CalendarDay.from(2024, 3, 5); a null start throws because
        // of the non-null assertion.
        availabilityViewModel.eventsList.observe(viewLifecycleOwner) { events ->

            val disabledDays = ArrayList<CalendarDay>()

            var availableDateCount = 0

            for (event in events) {

                val splitDate = event.start!!.split("-")

                // For a range check, available days are marked selected and counted, and the other
                // days are deselected and greyed out. For a month fetch, only the unavailable days
                // are greyed out.
                if (!checkMonthAvailability) {

                    if (event.status == "available") {
                        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                            .setDateSelected(
                                CalendarDay.from(
                                    splitDate[0].toInt(),
                                    splitDate[1].toInt(),
                                    splitDate[2].toInt()
                                ), true
                            )
                        availableDateCount++
                    } else {

                        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                            .setDateSelected(
                                CalendarDay.from(
                                    splitDate[0].toInt(),
                                    splitDate[1].toInt(),
                                    splitDate[2].toInt()
                                ), false
                            )

                        // disabledDays is a single list for this reply, and each decorator added
                        // here holds that same growing list.
                        disabledDays.add(
                            CalendarDay.from(
                                splitDate[0].toInt(),
                                splitDate[1].toInt(),
                                splitDate[2].toInt()
                            )
                        )

                        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                            .addDecorator(DisabledDayTextDecorator(disabledDays, requireActivity()))

                    }

                } else {

                    if (event.status != "available") {

                        disabledDays.add(
                            CalendarDay.from(
                                splitDate[0].toInt(),
                                splitDate[1].toInt(),
                                splitDate[2].toInt()
                            )
                        )

                        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                            .addDecorator(DisabledDayTextDecorator(disabledDays, requireActivity()))

                    }

                }

            }

            // Only a range check decides dateAvailable. For example, a three-day range with all
            // three days available gives 3 == 3, so dateAvailable becomes true, while one booked
            // day gives 2 != 3, so it becomes false and an alert is shown. An empty reply gives 0
            // == 0, which also counts as available.
            if (!checkMonthAvailability) {

                if (availableDateCount == events.size) {

                    dateAvailable = true

                } else {

                    dateAvailable = false
                    showErrorAlert("Alert", "All the dates are not available. Please select a different date range.")
                }

            }

        }

        // Greys out every day in this list whose status is not "available"; it does not change the
        // selection or dateAvailable.
        availabilityViewModel.availableDatesList.observe(viewLifecycleOwner) { events ->

            val disabledDays = ArrayList<CalendarDay>()

            for (event in events) {

                val splitDate = event.start!!.split("-")

                if (event.status != "available") {

                    disabledDays.add(
                        CalendarDay.from(
                            splitDate[0].toInt(),
                            splitDate[1].toInt(),
                            splitDate[2].toInt()
                        )
                    )

                    requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                        .addDecorator(DisabledDayTextDecorator(disabledDays, requireActivity()))

                }

            }

        }

        // Uses the same loading toggle and error routing for the cart model as for the
        // availability model.
        addCartViewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (!state) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        addCartViewModel.errorMsg.observe(viewLifecycleOwner) { error ->
            when (error) {
                "unauthorized" -> {
                    startActivity(
                        Intent(
                            requireContext(), LoginActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
                else -> {
                    showErrorAlert(getString(R.string.alert), error)
                }
            }
        }

        // Navigates only when continue is still enabled and the last range check passed. The
        // overview receives the ticked services, or an empty array when there are none, plus the
        // post id, range strings and the three counts read again from the counter fields.
        addCartViewModel.cartResponse.observe(viewLifecycleOwner) { response ->

            if (requireView().findViewById<TextView>(R.id.continueView).isSelected) {

                if (dateAvailable) {

                    // Once set, this global flag stops setupCalendarView from requesting the
                    // current month's availability the next time this screen is built.
                    Data.IS_DATE_SELECTED = true

                    if ((destinationObject.extraServices == null || destinationObject.extraServices!!.isEmpty())) {

                        val action =
                            BookingDetailsFragmentDirections.actionBookingDetailsFragmentToBookingDetailsOverviewFragment(
                                arrayOf(),
                                destinationObject.postId!!,
                                startDate,
                                endDate,
                                requireView().findViewById<View>(R.id.adultCounter)
                                    .findViewById<EditText>(R.id.counterView).text.toString()
                                    .toInt(),
                                requireView().findViewById<View>(R.id.childrenCounter)
                                    .findViewById<EditText>(R.id.counterView).text.toString()
                                    .toInt(),
                                requireView().findViewById<View>(R.id.infantsCounter)
                                    .findViewById<EditText>(R.id.counterView).text.toString().toInt()
                            )

                        requireView().findNavController().navigate(action)

                    } else {

                        val action =
                            BookingDetailsFragmentDirections.actionBookingDetailsFragmentToBookingDetailsOverviewFragment(
                                extraServicesAdapter.getCheckedItems().toTypedArray(),
                                destinationObject.postId!!,
                                startDate,
                                endDate,
                                requireView().findViewById<View>(R.id.adultCounter)
                                    .findViewById<EditText>(R.id.counterView).text.toString()
                                    .toInt(),
                                requireView().findViewById<View>(R.id.childrenCounter)
                                    .findViewById<EditText>(R.id.counterView).text.toString()
                                    .toInt(),
                                requireView().findViewById<View>(R.id.infantsCounter)
                                    .findViewById<EditText>(R.id.counterView).text.toString().toInt()
                            )

                        requireView().findNavController().navigate(action)

                    }

                }

            }

        }

    }

    private fun setUpSource() {

        // Throws if PassingData.destination was never set.
        destinationObject = PassingData.destination!!

    }

    /**
     * Wires the plus and minus buttons of the three counters. Each change posts both the category
     * count and the total, so the total stays equal to adults plus children plus infants.
     */
    @SuppressLint("SetTextI18n")
    private fun setupCounterViews() {

        requireView().findViewById<View>(R.id.adultCounter).findViewById<TextView>(
            R.id.decrementButton
        ).setOnClickListener {

            // A minus press lowers the count only while it is above 0, so it never goes negative;
            // reading value with the non-null assertion throws if the count was never set.
            if (viewModel.adultsCount.value!! > 0) {
                viewModel.adultsCount.postValue(viewModel.adultsCount.value?.minus(1))
                viewModel.totalGuestCount.postValue(viewModel.totalGuestCount.value?.minus(1))
            }

        }

        requireView().findViewById<View>(R.id.adultCounter).findViewById<TextView>(
            R.id.incrementView
        ).setOnClickListener{

            // A plus press is checked against the total, not the category. For example, with a
            // limit of 5 and 2 adults plus 3 children, the total is 5, so adding an infant only
            // shows the snackbar.
            if (viewModel.totalGuestCount.value!! < totalGuestLimit) {

                viewModel.adultsCount.postValue(viewModel.adultsCount.value?.plus(1))
                viewModel.totalGuestCount.postValue(viewModel.totalGuestCount.value?.plus(1))

            } else{

                Utils.showSnackBar(it,"Guest limit reached")

            }

        }

        requireView().findViewById<View>(R.id.childrenCounter).findViewById<TextView>(
            R.id.decrementButton
        ).setOnClickListener {

            if (viewModel.childrenCount.value!! > 0) {
                viewModel.childrenCount.postValue(viewModel.childrenCount.value?.minus(1))
                viewModel.totalGuestCount.postValue(viewModel.totalGuestCount.value?.minus(1))

            }

        }

        requireView().findViewById<View>(R.id.childrenCounter).findViewById<TextView>(
            R.id.incrementView
        ).setOnClickListener{

            if (viewModel.totalGuestCount.value!! < totalGuestLimit) {

                viewModel.childrenCount.postValue(viewModel.childrenCount.value?.plus(1))
                viewModel.totalGuestCount.postValue(viewModel.totalGuestCount.value?.plus(1))

            } else{

                Utils.showSnackBar(it,"Guest limit reached")

            }

        }

        requireView().findViewById<View>(R.id.infantsCounter).findViewById<TextView>(
            R.id.decrementButton
        ).setOnClickListener {

            if (viewModel.infantsCount.value!! > 0) {
                viewModel.infantsCount.postValue(viewModel.infantsCount.value?.minus(1))
                viewModel.totalGuestCount.postValue(viewModel.totalGuestCount.value?.minus(1))

            }

        }

        requireView().findViewById<View>(R.id.infantsCounter).findViewById<TextView>(
            R.id.incrementView
        ).setOnClickListener{

            if (viewModel.totalGuestCount.value!! < totalGuestLimit) {

                viewModel.infantsCount.postValue(viewModel.infantsCount.value?.plus(1))
                viewModel.totalGuestCount.postValue(viewModel.totalGuestCount.value?.plus(1))

            } else{

                Utils.showSnackBar(it,"Guest limit reached")

            }

        }

        // Writes the total into guestCounter, which the continue click later reads back,
        // re-evaluates the continue button, and copies the total into PassingData for the next
        // visit.
        viewModel.totalGuestCount.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.guestCounter).text =
                it.toString()

            toggleContinueButton()

            PassingData.totalGuestCount = it

        }

        // Each category observer mirrors its count into the counter field that callAddCartApi and
        // the navigation read, and into PassingData.
        viewModel.adultsCount.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.adultCounter)
                .findViewById<EditText>(R.id.counterView)
                .setText(it.toString())

            PassingData.totalAdultCount = it

        }

        viewModel.infantsCount.observe(viewLifecycleOwner) {

            requireView().findViewById<View>(R.id.infantsCounter)
                .findViewById<EditText>(R.id.counterView)
                .setText(it.toString())

            PassingData.totalInfantCount = it

        }

        viewModel.childrenCount.observe(viewLifecycleOwner) {

            requireView().findViewById<View>(R.id.childrenCounter)
                .findViewById<EditText>(R.id.counterView)
                .setText(viewModel.childrenCount.value.toString())

            PassingData.totalChildrenCount = it

        }

    }

    /**
     * Sets up the calendar: days before today cannot be picked, decorators are attached, the
     * current month's availability is fetched when needed, and listeners turn taps and range picks
     * into selectedDates updates.
     */
    private fun setupCalendarView() {

        val currentDate = LocalDate.now()

        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).state()
            .edit()
            .setMinimumDate(LocalDate.now())
            .commit()

        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            .setDynamicHeightEnabled(true)

        val monthDaysList = ArrayList<CalendarDay>()

        var lastDay = LocalDate.of(currentDate.year, currentDate.month, 1)

        while (lastDay != null) {

            if (lastDay.isBefore(currentDate)) {

                monthDaysList.add(CalendarDay.from(lastDay))
                lastDay = lastDay.plusDays(1)

            } else {
                break
            }

        }

        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            .addDecorator(MySelectorDecorator(requireActivity()))

        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            .addDecorator(CurrentDayDecorator(requireActivity(), false))

        // The first fetch runs from today, not from the 1st, to the month's last day. For example,
        // on 2024-03-05 it covers "2024-03-05" to "2024-03-31".
        var monthStartDate = LocalDate.now().year.toString()+"-"+
                appendZero(LocalDate.now().monthValue)+"-"+appendZero(LocalDate.now().dayOfMonth)
        var monthEndDate = LocalDate.now().year.toString()+"-"+
                appendZero(LocalDate.now().monthValue)+"-"+appendZero(
            getMaxDaysOfMonth(
                currentDate.month
            )
        )

        // Skipped once a booking has reached the overview, because IS_DATE_SELECTED is then true.
        if (!Data.IS_DATE_SELECTED) {
            checkMonthAvailability = true
            checkMonthAvailableDates(monthStartDate, monthEndDate)
        }



        // A single-day tap clears the selection and republishes the same list; setValue notifies
        // observers even for the same object, so check-in and check-out are reset.
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            .setOnDateChangedListener { _, date, _ ->

                if (date == CalendarDay.today()) {

                    requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                        .addDecorator(CurrentDayDecorator(requireActivity(), true))

                } else {

                    requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                        .addDecorator(CurrentDayDecorator(requireActivity(), false))

                }

                selectedDates.clear()

                viewModel.selectedDatesLiveData.value = selectedDates

            }

        // A range pick appends every day of the range in order, so the first element is check-in
        // and the last is check-out.
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            .setOnRangeSelectedListener { _, dates ->

                if (dates[0] == CalendarDay.today()) {

                    requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                        .addDecorator(CurrentDayDecorator(requireActivity(), true))

                } else {

                    requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
                        .addDecorator(CurrentDayDecorator(requireActivity(), false))

                }

                selectedDates.addAll(dates)
                viewModel.selectedDatesLiveData.value = selectedDates

            }

        // The month end follows the month number: 31 for 1, 3, 5, 7, 8, 10 and 12, 28 for 2 (29 in
        // a leap year), and 30 otherwise. The start day is "1".
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView)
            .setOnMonthChangedListener { _, date ->

                monthStartDate =
                    date.year.toString() + "-" + appendZero(date.month) + "-1"

                // The month is 1-based, and February uses the displayed year. For example,
                // February 2024 asks for "2024-02-1" to "2024-02-29".
                when (date.month) {

                    1, 3, 5, 7, 8, 10, 12 -> {
                        monthEndDate =
                            date.year.toString() + "-" + appendZero(date.month) + "-" + appendZero(
                                31
                            )
                        checkMonthAvailability = true
                        checkMonthAvailableDates(monthStartDate, monthEndDate)
                    }
                    2 -> {
                        monthEndDate =
                            date.year.toString() + "-" + appendZero(date.month) + "-" + appendZero(
                                if (date.date.isLeapYear) 29 else 28
                            )
                        checkMonthAvailability = true
                        checkMonthAvailableDates(monthStartDate, monthEndDate)
                    }
                    else -> {
                        monthEndDate =
                            date.year.toString() + "-" + appendZero(date.month) + "-" + appendZero(
                                30
                            )
                        checkMonthAvailability = true
                        checkMonthAvailableDates(monthStartDate, monthEndDate)
                    }
                }

            }

        // An empty selection resets check-in and check-out. Otherwise the range strings are
        // rebuilt, check-in and check-out are updated, and a range check is sent.
        viewModel.selectedDatesLiveData.observe(viewLifecycleOwner) {

            if (viewModel.selectedDatesLiveData.value != null) {

                if (selectedDates.isEmpty()) {

                    resetCheckInCheckOut()

                } else {

                    updateStartEndDateString()
                    updateCheckInCheckOut()
                    callCheckAvailabilityApi()

                }

            }

            toggleContinueButton()

        }

        // This is a second observer on the total, registered in addition to the one in
        // setupCounterViews; it only re-evaluates the continue button.
        viewModel.totalGuestCount.observe(viewLifecycleOwner) {
            toggleContinueButton()
        }

    }

    /**
     * Requests one month's availability. Nothing is sent when the destination has no postId.
     */
    private fun checkMonthAvailableDates(startDate: String, endDate: String) {

        destinationObject.postId?.let { postIdObject ->

            val request = AvailabilityRequest(
                propertyId = postIdObject, startDate = startDate, endDate = endDate
            )

            availabilityViewModel.callMonthAvailableCheckDates(request)

        }

    }

    /**
     * Formats the first and last selected days as year-month-day strings. For example, a range
     * from 3 to 5 March 2024 gives "2024-03-03" and "2024-03-05". An empty selection leaves the
     * previous strings unchanged.
     */
    private fun updateStartEndDateString() {

        if (selectedDates.isNotEmpty()) {

            selectedDates[0].let {

                startDate = it.year.toString() + "-" + appendZero(it.month) + "-" + appendZero(it.day)

            }

            selectedDates[selectedDates.lastIndex].let {

                endDate = it.year.toString() + "-" + appendZero(it.month) + "-" + appendZero(it.day)

            }

        }

    }

    /**
     * Pads single digits for the date strings: 7 becomes "07" and 12 stays "12".
     */
    private fun appendZero(date: Int): String {
        return if (date < 10) {
            "0$date"
        } else {
            date.toString()
        }
    }

    private fun updateCheckInCheckOut() {

        // Both values come from Utils.parseDate applied to the range strings, so startDate and
        // endDate must be updated first.
        viewModel.checkIn.value = Utils.parseDate(startDate)

        viewModel.checkOut.value = Utils.parseDate(endDate)

    }

    private fun resetCheckInCheckOut() {
        // Passes "-" to Utils.parseDate for both values.
        viewModel.checkIn.value = Utils.parseDate("-")

        viewModel.checkOut.value = Utils.parseDate("-")
    }

    /**
     * Enables continue only when at least one date is selected and the total is above 0. While
     * selectedDatesLiveData has never been set, the button keeps its current state.
     */
    private fun toggleContinueButton() {

        if (viewModel.selectedDatesLiveData.value != null) {

            requireView().findViewById<TextView>(R.id.continueView).isSelected =
                viewModel.selectedDatesLiveData.value!!.size > 0 && viewModel.totalGuestCount.value!! > 0

            if (requireView().findViewById<TextView>(R.id.continueView).isSelected) {
                requireView().findViewById<TextView>(R.id.continueView).isClickable = true
                requireView().findViewById<TextView>(R.id.continueView).isEnabled = true
            } else {
                requireView().findViewById<TextView>(R.id.continueView).isClickable = false
                requireView().findViewById<TextView>(R.id.continueView).isEnabled = false
            }

        }

    }

    /**
     * Days per month by name, February's in the current year. Months not listed get 30.
     */
    private fun getMaxDaysOfMonth(month: Month): Int{

        // February's length depends on the current year, which is correct here because the only
        // call passes the current month. For example, called in 2024 with FEBRUARY, it returns 29.
        return when(month){

            Month.JANUARY -> 31
            Month.FEBRUARY -> if (LocalDate.now().isLeapYear) 29 else 28
            Month.MARCH -> 31
            Month.MAY -> 31
            Month.JULY -> 31
            Month.AUGUST -> 31
            Month.OCTOBER -> 31
            Month.DECEMBER -> 31
            else -> 30

        }

    }

    /**
     * Clears the fragment-scoped availability model and zeroes the activity-scoped counts, which
     * would otherwise survive into the next booking. PassingData keeps the counts the observers
     * last copied there, and checkIfCountsNotNull posts them back when a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        availabilityViewModel.clear()
        viewModel.totalGuestCount.value = 0
        viewModel.adultsCount.value = 0
        viewModel.childrenCount.value = 0
        viewModel.infantsCount.value = 0
    }

}
