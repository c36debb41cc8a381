/*
 * Fetches a real-time price for a property stay and reports the outcome through three LiveData
 * fields that a view model exposes. callPriceApi sets the loading flag and enqueues the request
 * asynchronously. The callback clears the flag and then posts either the price or an error text.
 * Every update uses postValue, so callbacks on any thread are safe to report from, and observers
 * receive the values on the main thread.
 */
package com.taltanor.ui.bookingDetail.step2.price

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.model.price.PriceRequest
import com.taltanor.model.price.PriceResponse
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import retrofit2.Call
import retrofit2.Callback

class PriceRepository {

    var isLoading = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var realTimePrice = MutableLiveData<PriceResponse>()
    /**
     * Created once per repository. getClient() is asserted non-null, so a null client throws while
     * the repository is being constructed.
     */
    private val apiInterface : ApiInterface = ApiClient.getClient()!!.create(ApiInterface::class.java)

    fun callPriceApi(
         request: PriceRequest
    ) {
        isLoading.postValue(true)
        // Each request field is passed as a separate argument in this order. The call returns at
        // once, and the result arrives later in one of the two callbacks.
        apiInterface.getPrice(
            request.property_id,
            request.check_in,
            request.check_out,
            request.number_adult,
            request.number_children,
            request.number_infants,
            request.extra_services
        ).enqueue(object : Callback<Response<PriceResponse>> {
            override fun onResponse(call: Call<Response<PriceResponse>>, response: retrofit2.Response<Response<PriceResponse>>) {
                isLoading.postValue(false)
                // A 2xx status counts only if the body's error flag is not true, so a missing body
                // or a null flag still passes. A successful reply with null data posts nothing,
                // and observers then get neither a price nor an error.
                if (response.isSuccessful && response.body()?.error != true) {
                    if (response.body()?.data != null)
                        realTimePrice.postValue(response.body()?.data)
                } else {
                    // 401 gets a fixed text that observers can tell apart from server messages.
                    // Other failures post the body's message, or the error body's when no body was
                    // parsed.
                    if (response.code() == 401)
                        errorMsg.postValue("unauthorized")
                    else
                        errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                }
            }

            override fun onFailure(call: Call<Response<PriceResponse>>, t: Throwable) {
                isLoading.postValue(false)
                errorMsg.postValue(t.message)
            }
        })
    }

}
