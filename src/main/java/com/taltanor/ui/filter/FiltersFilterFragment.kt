/*
 * Builds a search-filter screen where the user picks a property type, a price range, a date range,
 * facility checkboxes and a distance, then publishes the choices through PassingData as a
 * SearchRequest. The setup steps run in a fixed order when the view is created: adapters, view
 * models, observers, the two data loads, the calendar, then listeners. When filter data arrives,
 * the price bounds are set, the facilities list is built and any SavedFilters left in PassingData
 * are restored. When the type list arrives, the saved property type is re-selected. See results
 * stores a snapshot and goes back, and reset drops it.
 */
package com.taltanor.ui.filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.taltanor.R
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.CheckedIds
import com.taltanor.model.Filter
import com.taltanor.model.SavedFilters
import com.taltanor.model.search.SearchRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.calendarDecorators.MySelectorDecorator
import com.taltanor.ui.explore.DestinationTypeAdapter
import com.taltanor.ui.explore.TypeViewModel
import com.taltanor.ui.filter.filterData.FilterDataViewModel
import com.taltanor.util.PassingData
import kotlinx.android.synthetic.main.fragment_filters.*
import org.threeten.bp.LocalDate

class FiltersFilterFragment : BaseFragment() {
    /**
     * Holds a yyyy-MM-dd string built from the first selected calendar day, or null when fewer
     * than two days are selected; checkOut holds the last day the same way.
     */
    private var checkIn: String? = null
    private var checkOut: String? = null
    /**
     * Stays null until the user drags the distance bar or the see-results click fills it from the
     * saved filters or 0.
     */
    private var radius: Int? = null
    /**
     * The price thumbs' current values, sent as the "left;right" price filter and saved; they
     * change through the price listener and through restoring saved filters.
     */
    private var rangeLeftValue = 0
    private var rangeRightValue = 0
    private var filterData = arrayListOf<Filter>()
    private lateinit var typesViewModel: TypeViewModel
    private lateinit var typeAdapter: DestinationTypeAdapter
    lateinit var facilitiesAdapter: FacilitiesAdapter
    private lateinit var filterDataViewModel: FilterDataViewModel
    private var selectedDates: ArrayList<CalendarDay> = arrayListOf()
    /**
     * Price bounds taken from the first price entry of the loaded filter data; both stay 0 until
     * that data arrives.
     */
    private var minPriceSeekBarValue = 0
    private var maxPriceSeekBarValue = 0
    /**
     * Each id string is set by extractIdStrings for its group title; null means nothing is checked
     * in that group, and the empty start value lasts until the group is seen.
     */
    private var campsiteAmenity: String? = ""
    private var caravanAmenity: String? = ""
    private var motorHomeAmenity: String? = ""
    private var landType: String? = ""
    private var activities: String? = ""

    /**
     * Snapshot read from PassingData.savedFilters when restoring and written back there by
     * saveFilters.
     */
    private var savedFilters = SavedFilters()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filters, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: the adapters must exist before observers can deliver types, and the
        // view models must exist before observers() and callApis() use them.
        super.onViewCreated(view, savedInstanceState)
        setAdapters()
        initializeViewModels()
        observers()
        callApis()
        setupCalendarView()
        setupListeners()
    }

    private fun setAdapters() {
        // Starts with no types in filter mode; the type-list observer fills it later.
        typeAdapter = DestinationTypeAdapter(arrayListOf())
        typeAdapter.setIsFromFilter(true)
        accommodationRecyclerView.adapter = typeAdapter
    }

    private fun setFacilitiesAdapter() {
        // Built over the current filterData list; checked states are read only when see results is
        // pressed, through getCheckedIds.
        facilitiesAdapter = FacilitiesAdapter(requireContext(), filterData, object : ItemClickWithObjectListener {
            override fun onItemClick(item: Any?) {

            }
        })
        facilitiesRecyclerView.adapter = facilitiesAdapter
    }

    /**
     * Must run after setupViews and setFacilitiesAdapter, because it moves thumbs inside the range
     * set there and reuses facilitiesAdapter; with nothing saved it rebuilds the adapter over the
     * fresh data.
     */
    private fun checkForSavedFilters() {
        if (PassingData.savedFilters != null) {
            savedFilters = PassingData.savedFilters!!
            if (savedFilters.minPriceRange != null) {
                rangeSeekbar.getLeftSeekBar().setIndicatorText("$${savedFilters.minPriceRange!!}")
                rangeLeftValue = savedFilters.minPriceRange!!
                // With only a minimum saved, the right thumb sits at the top of the range; the
                // maximum block does the mirror image.
                rangeSeekbar.setProgress(rangeLeftValue.toFloat(), maxPriceSeekBarValue.toFloat())
            }
            if (savedFilters.maxPriceRange != null) {
                // A saved maximum equal to the top of the range keeps the open-ended "+", e.g. top
                // 500 and saved 500 show "$500.0+", while 300 shows "$300.0".
                if (savedFilters.maxPriceRange!! == maxPriceSeekBarValue) {
                    rangeSeekbar.getRightSeekBar()
                            .setIndicatorText("$${savedFilters.maxPriceRange!!.toFloat()}+")
                } else {
                    rangeSeekbar.getRightSeekBar()
                        .setIndicatorText("$${savedFilters.maxPriceRange!!.toFloat()}")
                }
                rangeRightValue = savedFilters.maxPriceRange!!
                rangeSeekbar.setProgress(minPriceSeekBarValue.toFloat(), rangeRightValue.toFloat())
            }
            if (savedFilters.maxPriceRange != null && savedFilters.minPriceRange != null) {
                // When both bounds were saved, this last call places both thumbs and overrides the
                // one-sided placements above.
                rangeSeekbar.setProgress(savedFilters.minPriceRange!!.toFloat(), rangeRightValue.toFloat())
            }
            // Dates come back only when both ends were saved; saveFilters writes the start, end
            // and day list together, so the list is asserted present here.
            if (savedFilters.selectedStartDate != null) {
                checkIn = savedFilters.selectedStartDate!!
                if (savedFilters.selectedEndDate != null) {
                    checkOut = savedFilters.selectedEndDate!!
                    selectedDates = savedFilters.selectedDates!!
                    if (selectedDates.size > 0) {
                        for (i in selectedDates.indices) {
                            val date = selectedDates[i].date
                            // Each saved day is rebuilt from its LocalDate and marked selected, so
                            // the calendar shows the earlier range again.
                            calendarView.setDateSelected(
                                CalendarDay.from(
                                    date.year,
                                    date.monthValue,
                                    date.dayOfMonth
                                ), true)
                        }
                    }
                }
            }
            // The saved list, with its checkbox states, replaces both filterData and the adapter's
            // items; the adapter's current list is emptied first.
            if (savedFilters.selectedFiltersList != null) {
                filterData = savedFilters.selectedFiltersList!!
                facilitiesAdapter.items.clear()
                facilitiesAdapter.notifyDataSetChanged()
                facilitiesAdapter.items = filterData
                facilitiesAdapter.notifyDataSetChanged()
            }
        } else{
            setFacilitiesAdapter()
        }
    }

    /**
     * Runs every time the type list arrives and marks the first type whose id equals the saved
     * propertyId; with no match the selection stays at the -1 set by the observer.
     */
    private fun checkForSelectedType() {
        if (PassingData.savedFilters != null) {
            savedFilters = PassingData.savedFilters!!
            if (savedFilters.propertyId != null) {
                if (typeAdapter.types.size > 0) {
                    for (i in 0 until typeAdapter.types.size) {
                        val propertyId = savedFilters.propertyId!!
                        if (typeAdapter.types[i].id != null && propertyId == typeAdapter.types[i].id!!){
                            typeAdapter.lastSelectedItemPosition = i
                            typeAdapter.notifyDataSetChanged()
                            break
                        }
                    }
                }
            }
        }
    }

    private fun setupCalendarView() {
        val today = LocalDate.now()

        // Days before today cannot be selected; reset also reruns this setup.
        calendarView.state().edit().setMinimumDate(LocalDate.now()).commit()
        calendarView.setDynamicHeightEnabled(true)

        val previousDays: MutableList<CalendarDay> = mutableListOf()
        var day = LocalDate.of(today.year, today.month, 1)
        while (day.isBefore(today)) {
            previousDays.add(CalendarDay.from(day))
            day = day.plusDays(1)
        }
        calendarView.addDecorator(MySelectorDecorator(requireActivity()))
        // Each selected range replaces selectedDates. Its first and last entries later become
        // check-in and check-out.
        calendarView.setOnRangeSelectedListener { _, dates ->
            selectedDates = ArrayList(dates)
        }
    }

    private fun getCheckInCheckOutDates() {
        // Needs at least two days: a single tapped day gives null for both ends. For example, a
        // first day of month 3, day 5 gives "<year>-03-05".
        if (!selectedDates.isEmpty() && selectedDates.size > 1) {
            checkIn = "${selectedDates[0].year}-${appendZero(selectedDates[0].month)}-${
                appendZero(
                        selectedDates[0].day
                )
            }"
            checkOut = "${selectedDates[selectedDates.lastIndex].year}-" +
                    "${appendZero(selectedDates[selectedDates.lastIndex].month)}-" +
                    appendZero(selectedDates[selectedDates.lastIndex].day)
        } else {
            checkIn = null
            checkOut = null
        }
    }

    private fun appendZero(date: Int): String {
        // Pads to two digits so the dates keep the yyyy-MM-dd shape, e.g. 7 becomes "07" and 12
        // stays "12".
        return if (date < 10) {
            "0$date"
        } else date.toString()
    }

    private fun callApis() {
        // Both results arrive through the observers registered just before this call.
        filterDataViewModel.callGetFilterDataApiCall()
        typesViewModel.callGetTypes()
    }

    private fun initializeViewModels() {
        filterDataViewModel = ViewModelProvider(this).get(FilterDataViewModel::class.java)
        typesViewModel = ViewModelProvider(this).get(TypeViewModel::class.java)
    }

    private fun observers() {
        // The type load hides the filter group and see-results button; they reappear only when the
        // filter-data load finishes.
        typesViewModel.getLoadingState().observe(viewLifecycleOwner, Observer { isLoading ->
            if (!isLoading) {
                shimmerLayoutTypes.stopShimmer()
                shimmerLayoutTypes.visibility = View.GONE
                accommodationRecyclerView.visibility = View.VISIBLE
            } else {
                shimmerLayoutTypes.visibility = View.VISIBLE
                filterGroup.visibility = View.GONE
                seeResultsView.visibility = View.GONE
                shimmerLayoutTypes.startShimmer()
            }
        })
        typesViewModel.getErrorMsg().observe(viewLifecycleOwner, {
            // The error text "unauthorized" opens login in a new task and clears the back stack;
            // any other message is shown in an alert.
            if (it == "unauthorized"){
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        })
        typesViewModel.getTypeList().observe(viewLifecycleOwner, {
            // A new type list clears the selection before the saved type is re-applied.
            typeAdapter.types = it
            typeAdapter.lastSelectedItemPosition = -1
            typeAdapter.notifyDataSetChanged()
            checkForSelectedType()
        })

        filterDataViewModel.getLoadingState().observe(viewLifecycleOwner, Observer { isLoading ->
            if (!isLoading) {
                shimmerLayoutFilter.stopShimmer()
                shimmerLayoutFilter.visibility = View.GONE
                filterGroup.visibility = View.VISIBLE
                seeResultsView.visibility = View.VISIBLE
                calendarView.visibility = View.VISIBLE
            } else {
                shimmerLayoutFilter.visibility = View.VISIBLE
                shimmerLayoutFilter.startShimmer()
            }
        })
        filterDataViewModel.getErrorMsg().observe(viewLifecycleOwner, {
            if (it == "unauthorized"){
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        })
        filterDataViewModel.getFilterData().observe(viewLifecycleOwner, { data ->
            resetFilterView.isClickable = true
            resetFilterView.isEnabled = true

            // Requires a first price entry with both max and min present; otherwise the assertion
            // or the index lookup throws.
            maxPriceSeekBarValue = data.price?.get(0)?.getMax()!!
            minPriceSeekBarValue = data.price?.get(0)?.min!!
            filterData = data.filters as ArrayList<Filter>

            // Restoring comes last because it needs the price range and the facilities adapter to
            // be in place.
            setupViews()
            setFacilitiesAdapter()
            checkForSavedFilters()
        })
    }

    private fun setupViews() {
        accommodationRecyclerView.setHasFixedSize(true)
        facilitiesRecyclerView.setHasFixedSize(true)

        // Both thumbs start at the full range, and the right label shows the open top, e.g. max
        // 500 gives "$500.0+"; reset calls this to return to these defaults.
        rangeSeekbar.setRange(minPriceSeekBarValue.toFloat(), maxPriceSeekBarValue.toFloat())
        rangeSeekbar.setProgress(minPriceSeekBarValue.toFloat(), maxPriceSeekBarValue.toFloat())
        rangeSeekbar
            .setIndicatorTextDecimalFormat(minPriceSeekBarValue.toString())
        rangeSeekbar
            .setIndicatorTextDecimalFormat("$")
        rangeSeekbar.getRightSeekBar()
            .setIndicatorText("$${maxPriceSeekBarValue.toFloat()}+")

        // A disabled second price bar is given the same range, thumbs and label.
        dummySeekbar.setRange(minPriceSeekBarValue.toFloat(), maxPriceSeekBarValue.toFloat())
        dummySeekbar.setProgress(minPriceSeekBarValue.toFloat(), maxPriceSeekBarValue.toFloat())
        dummySeekbar
            .setIndicatorTextDecimalFormat(minPriceSeekBarValue.toString())
        dummySeekbar
            .setIndicatorTextDecimalFormat("$")
        dummySeekbar.isEnabled = false
        dummySeekbar.getRightSeekBar()
            .setIndicatorText("$${maxPriceSeekBarValue.toFloat()}+")

        // The distance bar runs from 0 to 100 and starts at the open-ended top.
        rangeSeekbarDistance.setRange(0f, 100f)
        rangeSeekbarDistance.setProgress(100f)
        rangeSeekbarDistance.setIndicatorText("100 km+")
    }

    /**
     * Maps each checked group title to its field, and an empty id string becomes null. Unlisted
     * titles are ignored, and groups missing from the list keep their previous value.
     */
    private fun extractIdStrings(items: ArrayList<CheckedIds>) {
        for (item in items) {
            when (item.title) {
                "property-caravan-amenity" -> {
                    this.caravanAmenity = if (item.ids.isEmpty()) null else item.ids
                }

                "property-motor-home-amenity" -> {
                    this.motorHomeAmenity = if (item.ids.isEmpty()) null else item.ids
                }

                "property-land-type" -> {
                    this.landType = if (item.ids.isEmpty()) null else item.ids
                }

                "property-activities" -> {
                    this.activities = if (item.ids.isEmpty()) null else item.ids

                }

                "property-campsite-amenity" -> {
                    this.campsiteAmenity = if (item.ids.isEmpty()) null else item.ids
                }
            }
        }
    }

    private fun setupListeners() {
        seeResultsView.setOnClickListener {
            // Checked ids and dates are read first, so the request and the snapshot use the
            // current selections.
            extractIdStrings(facilitiesAdapter.getCheckedIds())
            getCheckInCheckOutDates()
            PassingData.searchFilterUpdated = true
            // The radius is the distance bar's once the user has moved it; until then it comes
            // from the saved filters, and with none saved it is 0.
            if (radius == null) radius = if (PassingData.savedFilters?.radius == null){
                0
            } else {
                PassingData.savedFilters?.radius!!
            }
            // The price filter joins both thumbs, e.g. thumbs at 50 and 300 give "50;300"; the
            // property type is the adapter's selected id, and the radius is sent as text.
            PassingData.searchRequest = SearchRequest(
                1, null, null, null,
                    checkIn = checkIn, checkOut = checkOut, priceFilter = "$rangeLeftValue;$rangeRightValue",
                    propertyType = typeAdapter.getSelectedID(), campsiteAmenity = campsiteAmenity,
                    caravanAmenity = caravanAmenity, motorHomeAmenity = motorHomeAmenity,
                    number = 10,
                    landType = landType, activities = activities, radius = radius.toString())
            // Saved before going back, so the next time the screen opens these choices are
            // restored.
            saveFilters()
            requireActivity().onBackPressed()
        }

        resetFilterView.setOnClickListener {
            // Clears the type, the checkboxes and the dates, returns the bars to their defaults
            // and drops the saved snapshot so it is not restored next time.
            typeAdapter.reset()
            accommodationRecyclerView.layoutManager?.scrollToPosition(0)
            facilitiesAdapter.resetCheckBoxes()
            selectedDates.clear()
            calendarView.clearSelection()
            setupCalendarView()
            setupViews()
            PassingData.savedFilters = null
        }

        crossView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Keeps the range values in step with the thumbs on every change, not only drags by the
        // user; a right value at the top shows "+", e.g. 500 of 500 gives "$500+".
        rangeSeekbar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                if (rightValue.toInt() == maxPriceSeekBarValue) {
                    view.getRightSeekBar().setIndicatorText("$${rightValue.toInt()}+")
                } else {
                    view.getRightSeekBar().setIndicatorText("$${rightValue.toInt()}")
                }
                view.getLeftSeekBar().setIndicatorText("$${leftValue.toInt()}")
                rangeRightValue = rightValue.toInt()
                rangeLeftValue = leftValue.toInt()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })

        rangeSeekbarDistance.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // The label shows "100 km+" only at the top of the bar and a plain value
                // otherwise.
                if (leftValue.toInt() == 100) {
                    rangeSeekbarDistance.setIndicatorText("${leftValue.toInt()} km+")
                } else {
                    rangeSeekbarDistance.setIndicatorText("${leftValue.toInt()} km")
                }
                // Once the user moves the bar, its value is the search radius; the open-ended
                // 100 km+ is sent as the results screen's open-ended 1000, which has no limit.
                if (isFromUser) radius = if (leftValue.toInt() == 100) 1000 else leftValue.toInt()
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
    }

    /**
     * Copies the current type, price, dates, facility list and radius into the snapshot, then
     * publishes it for the next visit; the selected type id is converted to Int.
     */
    private fun saveFilters() {
        savedFilters.propertyId = typeAdapter.getSelectedID()?.toInt()
        savedFilters.minPriceRange = rangeLeftValue
        savedFilters.maxPriceRange = rangeRightValue
        savedFilters.selectedStartDate = checkIn
        savedFilters.selectedEndDate = checkOut
        savedFilters.selectedDates = selectedDates
        savedFilters.selectedFiltersList = facilitiesAdapter.items
        savedFilters.radius = radius
        PassingData.savedFilters = savedFilters
    }
}
