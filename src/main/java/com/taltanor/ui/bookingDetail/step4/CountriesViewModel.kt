/*
 * Gives the screen read-only LiveData views of a CountriesRepository it owns and forwards the two
 * fetch calls to it. Results arrive through these getters rather than as return values.
 */
package com.taltanor.ui.bookingDetail.step4

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.auth.User
import com.taltanor.model.booking.Countries

class CountriesViewModel : ViewModel() {
    private var countriesRepository = CountriesRepository()

    val loadingState: LiveData<Boolean>
        get() = countriesRepository.isLoading

    val successState: LiveData<Boolean>
        get() = countriesRepository.isSuccess

    val errorMsg: LiveData<String>
        get() = countriesRepository.errorMsg

    val countriesData: LiveData<ArrayList<Countries>>
        get() = countriesRepository.countries

    val customerDetails: LiveData<User>
        get() = countriesRepository.customerDetails

    /**
     * Each call starts a new request even while one is still loading.
     */
    fun callCountriesApi() {
        countriesRepository.callGetCountriesApi()
    }

    fun callCustomerDetailsApi() {
        countriesRepository.callGetCustomerDetailsApi()
    }
}
