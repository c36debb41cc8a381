/*
 * Fetches booking history pages and single booking details from the API and publishes the results
 * through LiveData fields that callers observe instead of getting return values. Each request sets
 * isLoading, builds a Retrofit call authenticated with the stored token and cookie, and enqueues
 * it. The callback then clears the flag and posts either the payload or an error message. Both
 * requests share isLoading and errorMsg, so those fields reflect whichever request finished last.
 */
package com.taltanor.ui.trip.booking

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.booking.Booking
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class BookingRepository {

    /**
     * Set to true before each request and back to false in every callback path, whether it
     * succeeds or fails.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Holds the server's message, the fixed text "unauthorized" for HTTP 401, a parsed error, or
     * the throwable's message, and any of these may be null.
     */
    var errorMsg = MutableLiveData<String?>()

    var bookingHistoryList = MutableLiveData<ArrayList<Booking>>()

    var bookingDetail = MutableLiveData<Booking>()

    /**
     * Built once per repository; the non-null assertion throws during construction if
     * ApiClient.getClient() returns null.
     */
    private val apiInterface = ApiClient.getClient()!!.create(ApiInterface::class.java)

    /**
     * The page value is passed to the endpoint exactly as given, without parsing.
     */
    fun bookingHistoryApiCall(page: String) {
        isLoading.postValue(true)
        // The coroutine only builds and enqueues the call, which runs asynchronously, so this
        // method returns before any result arrives.
        CoroutineScope(Dispatchers.IO).launch {
            val call =
                apiInterface.getBookingHistory(
                    DataStorePreferences.getToken().toString(),
                    DataStorePreferences.getCookie().toString(),
                    page
                )

            call.enqueue(object : Callback<Response<ArrayList<Booking>>> {
                override fun onResponse(
                    call: Call<Response<ArrayList<Booking>>>,
                    response: retrofit2.Response<Response<ArrayList<Booking>>>
                ) {
                    isLoading.postValue(false)
                    if (response.isSuccessful) {
                        // Comparing with true treats a missing or null error flag as success, so a
                        // body without that field still posts its data, which may itself be null.
                        if (response.body()?.error != true) {
                            bookingHistoryList.postValue(response.body()?.data)
                        } else {
                            errorMsg.postValue(response.body()?.message)
                        }
                    } else {
                        // A 401 is reported with a fixed string so observers can tell an expired
                        // session apart from other failures.
                        if (response.code() == 401) {
                            errorMsg.postValue("unauthorized")
                        } else {
                            // Uses the body's message when one is present, and otherwise lets
                            // Utils.parseError build one from the response.
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                override fun onFailure(call: Call<Response<ArrayList<Booking>>>, t: Throwable) {
                    isLoading.postValue(false)
                    // Network and conversion failures end up here, and the throwable's message may
                    // be null.
                    errorMsg.value = t.message
                }
            })
        }
    }

    /**
     * Follows the same flow as bookingHistoryApiCall but posts a single Booking to bookingDetail,
     * with tokenCode identifying the booking.
     */
    fun bookingDetailApiCall(tokenCode: String) {
        isLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            val call = apiInterface.getBookingDetails(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                tokenCode
            )

            call.enqueue(object : Callback<Response<Booking>> {
                override fun onResponse(
                    call: Call<Response<Booking>>,
                    response: retrofit2.Response<Response<Booking>>
                ) {
                    isLoading.postValue(false)
                    if (response.isSuccessful) {
                        if (response.body()?.error != true) {
                            bookingDetail.postValue(response.body()?.data)
                        } else {
                            errorMsg.postValue(response.body()?.message)
                        }
                    } else {
                        if (response.code() == 401) {
                            errorMsg.postValue("unauthorized")
                        } else {
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                override fun onFailure(call: Call<Response<Booking>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.value = t.message
                }
            })
        }
    }

}
