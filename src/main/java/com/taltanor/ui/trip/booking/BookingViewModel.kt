package com.taltanor.ui.trip.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.booking.Booking

class BookingViewModel : ViewModel() {
    /**
     * One repository per ViewModel, so its LiveData lives as long as this ViewModel.
     */
    private var bookingViewModel = BookingRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return bookingViewModel.isLoading
    }

    fun getErrorMsg(): LiveData<String?> {
        return bookingViewModel.errorMsg
    }

    fun callBookingHistoryApiCall(page: String) {
        bookingViewModel.bookingHistoryApiCall(page)
    }

    fun callBookingDetailApiCall(code: String) {
        bookingViewModel.bookingDetailApiCall(code)
    }

    fun bookingHistoryList(): LiveData<ArrayList<Booking>> {
        return bookingViewModel.bookingHistoryList
    }

    fun bookingDetailsData(): LiveData<Booking> {
        return bookingViewModel.bookingDetail
    }

    /**
     * Only the history list is reset; detail and error keep their last values. Assigning value
     * must happen on the main thread.
     */
    fun clearData() {
        bookingViewModel.bookingHistoryList.value = null
    }
}
