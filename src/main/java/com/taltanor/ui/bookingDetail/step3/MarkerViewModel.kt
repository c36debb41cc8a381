/*
 * Exposes the marker repository's loading, success, error and marker streams as read-only LiveData
 * and forwards marker and booking requests to it.
 */
package com.taltanor.ui.bookingDetail.step3

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.mapMarkers.BookMarkerRequest
import com.taltanor.model.mapMarkers.GetMarkersRequest
import com.taltanor.model.mapMarkers.PropertyMarkers

class MarkerViewModel : ViewModel() {

    private var markerRepository = MarkerRepository()

    fun getLoadingState() : LiveData<Boolean> {
        return markerRepository.isLoading
    }

    fun getSuccessState() : LiveData<Boolean> {
        return markerRepository.isSuccess
    }

    fun getErrorMsg() : LiveData<String> {
        return markerRepository.errorMsg
    }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread. It lets a
     * screen drop a stale success before observing again, because the repository only ever posts
     * true.
     */
    fun clear() {
        markerRepository.isSuccess.value = false
    }

    fun getMarkers() : LiveData<PropertyMarkers> {
        return markerRepository.propertyMarkers
    }

    fun callGetMarkers(
        request: GetMarkersRequest
    ) {
        markerRepository.getPropertyMarkers(
            request
        )
    }

    fun callBookMarker(
        request: BookMarkerRequest
    ) {
        markerRepository.bookMarker(
            request
        )
    }
}
