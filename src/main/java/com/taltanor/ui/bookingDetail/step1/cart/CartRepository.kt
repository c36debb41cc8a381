/*
 * Adds to and fetches the cart over Retrofit, sending the stored token and cookie with each
 * request and publishing results through LiveData. Each call posts isLoading true at once, then
 * reads the credentials and enqueues the request inside a coroutine on the IO dispatcher. The
 * callbacks clear isLoading and post either the price data or an error. Both calls write to the
 * same cartResponse, so observers see the latest cart whichever call produced it.
 */
package com.taltanor.ui.bookingDetail.step1.cart

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.cart.CartRequest
import com.taltanor.model.price.PriceResponse
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class CartRepository {

    private val apiInterface: ApiInterface =
        ApiClient.client!!.create(ApiInterface::class.java)

    var isLoading = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var cartResponse = MutableLiveData<PriceResponse>()

    fun addCartApiCall(request: CartRequest) {

        // Posted before the coroutine starts, so the loading state shows even while the stored
        // credentials are being read.
        isLoading.postValue(true)

        CoroutineScope(Dispatchers.IO).launch {

            // Token and cookie are read on every call, so a value saved after the repository was
            // built is still picked up.
            val call = apiInterface.addCart(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            )

            call.enqueue(object : Callback<Response<PriceResponse>> {
                override fun onResponse(
                    call: Call<Response<PriceResponse>>,
                    response: retrofit2.Response<Response<PriceResponse>>
                ) {
                    isLoading.postValue(false)

                    // A null error flag counts as success; only an explicit true or a non-2xx
                    // status goes to the error branch.
                    if (response.isSuccessful && response.body()?.error != true) {

                        // A successful reply without data leaves cartResponse unchanged.
                        if (response.body()?.data != null) {
                            cartResponse.postValue(response.body()?.data)
                        }

                    } else {

                        // A 401 posts "unauthorized"; other failures post the server message,
                        // read from the error body on a non-2xx reply.
                        if (response.code() == 401) errorMsg.postValue("unauthorized") else errorMsg.postValue(
                            response.body()?.message ?: Utils.parseError(response)
                        )

                    }
                }

                override fun onFailure(call: Call<Response<PriceResponse>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })
        }
    }

    /**
     * Same flow as addCartApiCall but without a request body; its result also replaces
     * cartResponse.
     */
    fun getCartApiCall() {

        isLoading.postValue(true)

        CoroutineScope(Dispatchers.IO).launch {

            val call = apiInterface.getCart(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString()
            )

            call.enqueue(object : Callback<Response<PriceResponse>> {
                override fun onResponse(
                    call: Call<Response<PriceResponse>>,
                    response: retrofit2.Response<Response<PriceResponse>>
                ) {
                    isLoading.postValue(false)

                    if (response.isSuccessful && response.body()?.error != true) {

                        if (response.body()?.data != null) {
                            cartResponse.postValue(response.body()?.data)
                        }

                    } else {

                        if (response.code() == 401) errorMsg.postValue("unauthorized") else errorMsg.postValue(
                            response.body()?.message ?: Utils.parseError(response)
                        )

                    }
                }

                // t.message can be null, and that null is posted to errorMsg as is.
                override fun onFailure(call: Call<Response<PriceResponse>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })
        }
    }
}
