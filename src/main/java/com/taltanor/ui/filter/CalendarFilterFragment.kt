/*
 * Lets the user pick days on a calendar that starts at today, and on close stores the chosen stay
 * in the shared PassingData state. onViewCreated sets up the calendar first and the click
 * listeners second. The calendar's date listener keeps selectedDates in step with the widget. The
 * close button reads that list to update the saved filters and build a new SearchRequest, then
 * goes back.
 */
package com.taltanor.ui.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.taltanor.R
import com.taltanor.model.SavedFilters
import com.taltanor.model.search.SearchRequest
import com.taltanor.ui.bookingDetail.calendarDecorators.MySelectorDecorator
import com.taltanor.util.PassingData

import org.threeten.bp.LocalDate

class CalendarFilterFragment: Fragment() {
    /**
     * Days marked on the calendar, kept in the order they were tapped rather than by date; updated
     * only by the listener set in setupCalendarView.
     */
    private var selectedDates = ArrayList<CalendarDay>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_calendar_filter,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
    }
    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.crossView).setOnClickListener {
            // A chosen stay (first to last selected day) goes to the saved filters and, with the
            // type, price range, facilities and radius saved there, to the search the results
            // screen runs on return.
            if (selectedDates.size > 1) {
                // Sorting makes first and last the stay bounds whatever the tap order, e.g.
                // tapping the 12th then the 9th gives check-in on the 9th and check-out on the
                // 12th.
                val days = ArrayList(selectedDates.sortedBy { it.date })
                // Reuses the stored filters so the type, price and radius already chosen are kept;
                // a new SavedFilters is made only when none is stored.
                val filters = PassingData.savedFilters ?: SavedFilters()
                filters.selectedDates = days
                // LocalDate.toString gives the ISO yyyy-MM-dd form, which is what goes into
                // checkIn and checkOut.
                filters.selectedStartDate = days.first().date.toString()
                filters.selectedEndDate = days.last().date.toString()
                PassingData.savedFilters = filters
                // Finds the group with that name, keeps its selected entries and joins their ids
                // with commas, e.g. selected ids 3 and 7 give "3,7"; a missing group, a null list
                // or no selection gives null.
                fun ids(name: String) = filters.selectedFiltersList?.firstOrNull { it.name == name }?.list
                    ?.filter { it.isSelected }?.joinToString(",") { it.id.toString() }?.ifEmpty { null }
                // The request always asks for page 1 with number 10, and priceFilter is set only
                // when a minimum price exists, e.g. 20 and 80 give "20;80".
                PassingData.searchRequest = SearchRequest(1, checkIn = filters.selectedStartDate,
                    checkOut = filters.selectedEndDate,
                    priceFilter = filters.minPriceRange?.let { "$it;${filters.maxPriceRange}" },
                    propertyType = filters.propertyId?.toString(),
                    campsiteAmenity = ids("property-campsite-amenity"), caravanAmenity = ids("property-caravan-amenity"),
                    motorHomeAmenity = ids("property-motor-home-amenity"), number = 10,
                    landType = ids("property-land-type"), activities = ids("property-activities"),
                    radius = filters.radius?.toString())
                // Set only when a range was stored, so with one or no selected day the flag and
                // the saved filters stay as they were.
                PassingData.searchFilterUpdated = true
            }
            // Runs in every case, so the close button always leaves this screen.
            requireActivity().onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.clearView).setOnClickListener {
            requireView().findViewById<MaterialCalendarView>(R.id.calendarView).clearSelection()
        }
    }

    private fun setupViews() {

        setupCalendarView()
    }

    private fun setupCalendarView() {
        val today = LocalDate.now() // Get today's date
        // With today as the minimum date, earlier days cannot be chosen.
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).state().edit()
            .setMinimumDate(LocalDate.now()).commit()
        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).dynamicHeightEnabled = true
        val disabledDates = ArrayList<CalendarDay>()
        var current = LocalDate.of(today.year, today.month, 1)
        while (current.isBefore(today)) {
            disabledDates.add(CalendarDay.from(current))
            current = current.plusDays(1)
        }

        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).addDecorator(MySelectorDecorator(requireActivity()))

        requireView().findViewById<MaterialCalendarView>(R.id.calendarView).setOnDateChangedListener { widget, date, selected ->
            if (selected) {
                selectedDates.add(date)
            } else {
                // Removal matches by CalendarDay equality, so unselecting a day drops it from the
                // list whatever its position.
                selectedDates.remove(date)
            }
        }
    }
}
