/*
 * Exposes one repository's checkout state as read-only LiveData and forwards requests to it;
 * results reach the UI only through those observers.
 */
package com.taltanor.ui.bookingDetail.step5.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.model.checkout.CheckOutResponse

class CheckoutViewModel : ViewModel() {

    private var checkoutRepository = CheckoutRepository()

    fun getLoadingState(): LiveData<Boolean>
    {
        return checkoutRepository.isLoading
    }

    fun getSuccessState(): LiveData<Boolean>
    {
        return checkoutRepository.isSuccess
    }

    fun getErrorMsg(): LiveData<String> {
        return checkoutRepository.errorMsg
    }

    fun getCheckoutResponse(): LiveData<CheckOutResponse> {
        return checkoutRepository.checkoutResponse
    }

    /**
     * Uses setValue, so call it on the main thread; observers then receive null, and isSuccess
     * stays unchanged.
     */
    fun clear() {
        checkoutRepository.checkoutResponse.value=null
    }

    fun callCheckoutApi(request: CheckOutRequest) {
        checkoutRepository.callCheckoutApi(request)
    }
}
