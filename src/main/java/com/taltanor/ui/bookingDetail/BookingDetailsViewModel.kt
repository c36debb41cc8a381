/*
 * Holds booking state shared by the booking activity and its step fragments, with each field as
 * LiveData so views follow changes. The init block gives every field except the selected dates and
 * the step count a starting value. Observers of the counts, check-in and check-out therefore get a
 * value as soon as they attach.
 */
package com.taltanor.ui.bookingDetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prolificinteractive.materialcalendarview.CalendarDay

class BookingDetailsViewModel : ViewModel() {
    val adultsCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val infantsCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val guestCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val totalGuestCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val childrenCount: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val selectedDatesLiveData = MutableLiveData<ArrayList<CalendarDay>>()
    /**
     * The activity and each fragment write this field. Its value picks the header layout in
     * BookingDetailsActivity.
     */
    var currentStepCount = MutableLiveData<Int>()
    var selectedMarkerPosition = MutableLiveData<Int>()
    var checkIn = MutableLiveData<String>()
    var checkOut = MutableLiveData<String>()

    init {
        adultsCount.value = 0
        infantsCount.value = 0
        guestCount.value = 0
        totalGuestCount.value = 0
        childrenCount.value = 0
        checkIn.value = "-"
        checkOut.value = "-"
        selectedMarkerPosition.value = -1
    }

    fun clearSelectedDates(){
        // Assigns a new empty list instead of clearing the old one, so observers get a fresh value
        // and any list held earlier stays unchanged.
        selectedDatesLiveData.value = ArrayList()
    }
}
