/*
 * Gives the UI read-only LiveData views of the repository's fields and forwards request calls to
 * it. Each view model creates its own repository, so loading, error and data state are not shared
 * between instances.
 */
package com.taltanor.ui.trip.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.booking.Booking

class BookingViewModel : ViewModel() {
    private var bookingRepository = BookingRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return bookingRepository.isLoading
    }

    fun getErrorMsg(): LiveData<String?> {
        return bookingRepository.errorMsg
    }

    fun callBookingHistoryApiCall(page: String) {
        bookingRepository.bookingHistoryApiCall(page)
    }

    fun callBookingDetailApiCall(code: String) {
        bookingRepository.bookingDetailApiCall(code)
    }

    fun bookingHistoryList(): LiveData<ArrayList<Booking>> {
        return bookingRepository.bookingHistoryList
    }

    fun bookingDetailsData(): LiveData<Booking> {
        return bookingRepository.bookingDetail
    }

    /**
     * Assigns value directly rather than posting, so observers see null at once, and it must be
     * called on the main thread.
     */
    fun clearData() {
        bookingRepository.bookingHistoryList.value = null
    }
}
