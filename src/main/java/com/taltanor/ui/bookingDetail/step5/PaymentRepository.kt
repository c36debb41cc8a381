/*
 * Wraps the payment HTTP endpoints and Stripe card tokenizing behind public MutableLiveData fields
 * that the view model exposes to the screen. Each call method starts a request and returns at
 * once, and its result arrives later in a Retrofit or Stripe callback. That callback writes into
 * shared fields (isLoading, errorMsg) and into one result field for that call. Every HTTP callback
 * applies the same test: a 2xx body whose error flag is not true counts as success, a 401 posts
 * "unauthorized", and any other failure posts the server message. Because errorMsg is shared by
 * all calls, the last failure to arrive is the one observers see.
 */
package com.taltanor.ui.bookingDetail.step5

import androidx.lifecycle.MutableLiveData
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.Token
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.booking.ConfirmBookingRequest
import com.taltanor.model.payment.PaymentGatewayInfo
import com.taltanor.model.payment.PaymentMethods
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class PaymentRepository {

    /**
     * Goes true when a request starts and false when its callback runs. Some methods use postValue
     * and others assign value, so the thread each method is called on matters.
     */
    var isLoading = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var paymentMethods = MutableLiveData<ArrayList<PaymentMethods>>()
    var paymentMethod = MutableLiveData<PaymentMethod>()
    var token = MutableLiveData<Token>()
    var paymentGatewayInfo = MutableLiveData<PaymentGatewayInfo>()

    /**
     * Built once per repository when it is constructed; the !! throws at that point if the client
     * is null, so the repository is never created.
     */
    private val apiInterface: ApiInterface =
        ApiClient.getClient()!!.create(ApiInterface::class.java)


    /**
     * Every write here uses postValue, so this method and its callbacks may run on any thread. No
     * token or cookie is sent, unlike the other two API calls.
     */
    fun callPaymentMethodApi() {
        isLoading.postValue(true)
        apiInterface.getPaymentMethods().enqueue(object : Callback<Response<ArrayList<PaymentMethods>>> {
            override fun onResponse(
                call: Call<Response<ArrayList<PaymentMethods>>>,
                response: retrofit2.Response<Response<ArrayList<PaymentMethods>>>
            ) {
                isLoading.postValue(false)
                if (response.isSuccessful) {
                    // A null body or a null error flag also passes this test, because only an
                    // explicit true counts as a failure. For example, error = null with a 200
                    // status is success.
                    if (response.body()?.error != true) {
                        if (response.body()?.data != null) {
                            paymentMethods.postValue(response.body()?.data)
                        }
                        // Success with null data returns here, so neither the list nor errorMsg is
                        // updated and observers see only isLoading go false.
                        return
                    }
                }
                // Observers get the literal "unauthorized" for 401. Other failures post the server
                // message, read from the error body when a non-2xx status leaves body() null.
                if (response.code() == 401)
                    errorMsg.postValue("unauthorized")
                else
                    errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
            }

            override fun onFailure(
                call: Call<Response<ArrayList<PaymentMethods>>>,
                t: Throwable
            ) {
                isLoading.postValue(false)
                // For a network or parsing failure the Throwable message is posted, and it may be
                // null.
                errorMsg.postValue(t.message)
            }

        })

    }

    /**
     * Turns the card details into a Stripe Token and publishes it to token; paymentMethod is not
     * written here. It assigns value directly, so it must be called on the main thread.
     */
    fun createPaymentMethod(
        cardParams: CardParams,
        stripe: Stripe
    ) {
        isLoading.value = true

        stripe.createCardToken(
            cardParams,
            null,
            null,
            callback = object : ApiResultCallback<Token> {

                override fun onSuccess(result: Token) {
                    token.value = result
                    isLoading.value = false
                }

                override fun onError(e: Exception) {
                    // A failed tokenizing reports the exception message through the same errorMsg
                    // field the HTTP calls use.
                    errorMsg.value = e.message
                    isLoading.value = false
                }


            })


    }

    fun callGetPaymentGatewayInfoApi(name: String) {

        // The request is built inside an IO coroutine, and enqueue returns at once. The response
        // is delivered through the callback below rather than in this coroutine.
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getPaymentGateWayInfo(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                name
            )
                .enqueue(object : Callback<Response<ArrayList<PaymentGatewayInfo>>> {
                    override fun onResponse(
                        call: Call<Response<ArrayList<PaymentGatewayInfo>>>,
                        response: retrofit2.Response<Response<ArrayList<PaymentGatewayInfo>>>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body()?.error != true) {
                                if (!response.body()?.data.isNullOrEmpty()) {
                                    // Only the first gateway entry is published; any further
                                    // entries are ignored, and an empty list publishes nothing.
                                    paymentGatewayInfo.value = response.body()?.data!![0]
                                }
                                // An empty or null list also ends here, leaving paymentGatewayInfo
                                // and errorMsg unchanged.
                                return
                            }
                        }
                        if (response.code() == 401)
                            errorMsg.postValue("unauthorized")

                        else
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                    }

                    override fun onFailure(
                        call: Call<Response<ArrayList<PaymentGatewayInfo>>>,
                        t: Throwable
                    ) {
                        // Only this failure path touches isLoading, because the method never sets
                        // it true.
                        isLoading.postValue(false)
                        errorMsg.postValue(t.message)
                    }
                })
        }

    }


    /**
     * Marks isSuccess true when the server accepts the status update; the response payload is not
     * read. It sets isLoading through value, so the caller must be on the main thread.
     */
    fun callUpdatePaymentStatusApi(request: ConfirmBookingRequest) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.updatePaymentStatus(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            )
                .enqueue(object : Callback<Response<Any>> {
                    override fun onResponse(
                        call: Call<Response<Any>>,
                        response: retrofit2.Response<Response<Any>>
                    ) {
                        // isLoading is cleared before the outcome is checked, so it goes false on
                        // both success and failure.
                        isLoading.value = false
                        if (response.isSuccessful) {
                            if (response.body()?.error != true) {
                                // Only true is ever written here; clear() in the view model is
                                // what resets it to false.
                                isSuccess.value = true
                                return
                            }
                        }
                        if (response.code() == 401)
                            errorMsg.postValue("unauthorized")
                        else
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))


                    }

                    override fun onFailure(call: Call<Response<Any>>, t: Throwable) {
                        isLoading.postValue(false)
                        errorMsg.postValue(t.message)
                    }
                })
        }

    }


}
