package com.taltanor.ui.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.coupon.CouponRequest

class CouponViewModel : ViewModel() {
    /**
     * Add and remove share these LiveData, so observers cannot tell which call set them.
     */
    private var couponViewModel = CouponRepository()

    // Expose the LiveData
    fun getLoadingState(): LiveData<Boolean> {
        return couponViewModel.isLoading
    }

    fun getSuccessState(): LiveData<Boolean> {
        return couponViewModel.isSuccess
    }

    fun getErrorMsg(): LiveData<String> {
        return couponViewModel.errorMsg
    }

    fun callCouponApi(request: CouponRequest) {
        couponViewModel.addCouponApiCall(request)
    }

    fun callRemoveCouponApi() {
        couponViewModel.removeCouponApiCall()
    }

    /**
     * LiveData replays its last value to new observers, so resetting to false stops an old success
     * from firing again.
     */
    fun clearData(){
        couponViewModel.isSuccess.postValue(false)
    }
}
