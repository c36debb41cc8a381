/*
 * Exposes the availability repository's LiveData to the UI as read-only LiveData and forwards
 * date-check requests to it. Each view model owns its own repository, so loading, error and result
 * state last as long as the view model.
 */
package com.taltanor.ui.bookingDetail.step1.availability

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.availability.AvailabilityRequest
import com.taltanor.model.availability.Event

class AvailabilityViewModel : ViewModel() {

    private var availabilityRepository: AvailabilityRepository = AvailabilityRepository()
    val loadingState: LiveData<Boolean>
        get() = availabilityRepository.isLoading

    val errorMsg: LiveData<String>
        get() = availabilityRepository.errorMsg

    val eventsList: LiveData<ArrayList<Event>>
        get() = availabilityRepository.events

    val availableDatesList: LiveData<ArrayList<Event>>
        get() = availabilityRepository.monthAvailability

    /**
     * Resets only eventsList to an empty list; availableDatesList keeps its last value.
     */
    fun clear() {
        availabilityRepository.events.postValue(ArrayList())
    }

    fun callCheckDates(request: AvailabilityRequest) {
        availabilityRepository.checkAvailabilityApiCall(request)
    }
    fun callMonthAvailableCheckDates(request: AvailabilityRequest) {
        availabilityRepository.checkMonthAvailabilityApiCall(request)
    }
}
