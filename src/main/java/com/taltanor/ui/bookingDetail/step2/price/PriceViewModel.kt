/*
 * Thin view model that hands out the repository's LiveData as read-only and forwards price
 * requests to it. Each view model owns its own repository, so all three streams belong to that
 * instance.
 */
package com.taltanor.ui.bookingDetail.step2.price

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.price.PriceRequest
import com.taltanor.model.price.PriceResponse

class PriceViewModel : ViewModel() {

    private var priceRepository = PriceRepository()

    fun getLoadingState() : LiveData<Boolean> {
        return priceRepository.isLoading
    }

    fun getErrorMsg() : LiveData<String> {
        return priceRepository.errorMsg
    }

    fun getPrice() : LiveData<PriceResponse> {
        return priceRepository.realTimePrice
    }

    fun callPriceApi(
        request: PriceRequest
    ) {
        priceRepository.callPriceApi(
            request
        )
    }
}
