/*
 * Sends add-coupon and remove-coupon requests through Retrofit and reports the outcome on three
 * shared LiveData fields. Each call posts loading true and enqueues the request with the stored
 * token and cookie. On reply it posts loading false and then either success true or an error
 * message. Both calls write the same fields, so an observer cannot tell which request a change
 * came from.
 */
package com.taltanor.ui.coupon

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.coupon.CouponRequest
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

/**
 * Fields keep their last posted value between calls, so isSuccess stays true after a success until
 * something posts false.
 */
class CouponRepository {
    //loading state
    var isLoading= MutableLiveData<Boolean>()
    //success state
    var isSuccess= MutableLiveData<Boolean>()
    //error message
    var errorMsg= MutableLiveData<String>()

    //apicall using retrofit
    private val apiInterface: ApiInterface =
        ApiClient.getClient()!!.create(ApiInterface::class.java)

    fun addCouponApiCall(request: CouponRequest) {
        isLoading.postValue(true)
        // The coroutine only reads the stored token and cookie and enqueues the call; the result
        // arrives later through the callback, not in this block.
        CoroutineScope(Dispatchers.IO).launch{
            apiInterface.addCoupon(DataStorePreferences.getToken().toString(), DataStorePreferences.getCookie().toString(), request).enqueue(object :
                Callback<Response<String>> {
                override fun onResponse(call: Call<Response<String>>, response: retrofit2.Response<Response<String>>) {
                    isLoading.postValue(false)
                    // A reply fails on either a non-2xx status or a 2xx body that sets error; for
                    // example, a 200 with error true posts that body's message.
                    if (!response.isSuccessful || response.body()?.error == true) {
                        // A 401 posts a fixed unauthorized string in place of any server message,
                        // so observers can match on it.
                        if (response.code() == 401){
                            errorMsg.postValue("unauthorized")
                        } else {
                            // For a non-2xx status Retrofit leaves body() null, so the message
                            // is read from the error body.
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    } else {
                        isSuccess.postValue(true)
                    }
                }
                // Reached when no HTTP response arrives at all; the throwable's message can be
                // null.
                override fun onFailure(call: Call<Response<String>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.value = t.message
                }
            })
        }
    }

    fun removeCouponApiCall() {
        isLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch{
            apiInterface.removeCoupon(DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString()).enqueue(object : Callback<Response<String>> {
                override fun onResponse(call: Call<Response<String>>, response: retrofit2.Response<Response<String>>) {
                    isLoading.postValue(false)
                    // Same outcome rules as the add call.
                    if (!response.isSuccessful || response.body()?.error == true) {
                        if (response.code() == 401){
                            errorMsg.postValue("unauthorized")
                        } else {
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    } else {
                        isSuccess.postValue(true)
                    }
                }
                override fun onFailure(call: Call<Response<String>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.value = t.message
                }
            })
        }
    }
}
