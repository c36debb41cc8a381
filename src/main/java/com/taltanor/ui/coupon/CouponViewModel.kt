/*
 * Forwards coupon add and remove requests to its own repository and exposes that repository's
 * loading, success and error fields as read-only LiveData.
 */
package com.taltanor.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.coupon.CouponRequest

class CouponViewModel : ViewModel() {
    private var couponRepository = CouponRepository()

    // Expose the LiveData
    fun getLoadingState(): LiveData<Boolean> {
        return couponRepository.isLoading
    }

    fun getSuccessState(): LiveData<Boolean> {
        return couponRepository.isSuccess
    }

    fun getErrorMsg(): LiveData<String> {
        return couponRepository.errorMsg
    }

    fun callCouponApi(request: CouponRequest) {
        couponRepository.addCouponApiCall(request)
    }

    fun callRemoveCouponApi() {
        couponRepository.removeCouponApiCall()
    }

    /**
     * Resets success so a stored true is not delivered again to a new observer.
     */
    fun clearData(){
        couponRepository.isSuccess.postValue(false)
    }
}
