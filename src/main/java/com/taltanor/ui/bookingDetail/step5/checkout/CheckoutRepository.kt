/*
 * Runs the checkout request and reports its outcome through four LiveData fields that a caller
 * observes. callCheckoutApi marks loading, then on an IO coroutine builds a Retrofit call carrying
 * the stored token and cookie and enqueues it, so the coroutine only starts the request and the
 * result arrives in the callback. The callback always clears loading first, then posts either an
 * error message or the success flag and response data. Nothing here resets these fields, so a
 * later call overwrites earlier values.
 */
package com.taltanor.ui.bookingDetail.step5.checkout

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.model.checkout.CheckOutResponse
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class CheckoutRepository {

    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var errorMsg: MutableLiveData<String> = MutableLiveData()
    var checkoutResponse: MutableLiveData<CheckOutResponse> = MutableLiveData()
    var isSuccess: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Created once per repository from the shared client; the !! throws during construction if
     * ApiClient.client is null.
     */
    private val apiInterface: ApiInterface = ApiClient.client!!.create(ApiInterface::class.java)

    fun callCheckoutApi(request: CheckOutRequest) {
        isLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            val call = apiInterface.checkout(DataStorePreferences.getToken().toString(),DataStorePreferences.getCookie().toString() ,request)
            call.enqueue(object : Callback<com.taltanor.model.response.Response<CheckOutResponse>> {
                override fun onResponse(
                    call: Call<com.taltanor.model.response.Response<CheckOutResponse>>,
                    response: retrofit2.Response<com.taltanor.model.response.Response<CheckOutResponse>>
                ) {
                    isLoading.postValue(false)

                    // A body flagged error counts as a failure even on a 2xx status; 401 posts the
                    // fixed text "unauthorized", anything else the server message, read from the
                    // error body on a non-2xx status.
                    if (!response.isSuccessful || response.body()?.error == true) {
                        if (response.code() == 401) {
                            errorMsg.postValue("unauthorized")
                        } else {
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    } else {

                        // A successful response with null data posts nothing besides loading
                        // false, so observers see neither an error nor success.
                        if (response.body()?.data != null) {
                            isSuccess.value = true
                            checkoutResponse.postValue(response.body()?.data)
                        }

                    }
                }

                override fun onFailure(
                    call: Call<com.taltanor.model.response.Response<CheckOutResponse>>,
                    t: Throwable
                ) {
                    isLoading.postValue(false)
                    // The throwable's message may be null, and it is posted as it is.
                    errorMsg.postValue(t.message)
                }

            })
        }
    }

}
