/*
 * Fetches a property's availability for a date range over Retrofit and publishes the outcome
 * through LiveData fields. Each call posts isLoading true, enqueues the request asynchronously,
 * and clears isLoading in whichever callback runs. A successful reply sends its event list to
 * events or monthAvailability depending on the method. Both methods share isLoading and errorMsg,
 * so an error from either call reaches the same observers.
 */
package com.taltanor.ui.bookingDetail.step1.availability

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.model.availability.AvailabilityRequest
import com.taltanor.model.availability.AvailabilityResponse
import com.taltanor.model.availability.Event
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import retrofit2.Call
import retrofit2.Callback

class AvailabilityRepository {

    /**
     * The !! throws when the repository is constructed if ApiClient.client is null.
     */
    private val apiInterface: ApiInterface =
        ApiClient.client!!.create(ApiInterface::class.java)

    var isLoading = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    /**
     * Holds the events from the latest successful checkAvailabilityApiCall; the view model's clear
     * replaces it with an empty list.
     */
    var events = MutableLiveData<ArrayList<Event>>()
    /**
     * Filled only by checkMonthAvailabilityApiCall, which hits the same endpoint, so month and day
     * results stay apart.
     */
    var monthAvailability = MutableLiveData<ArrayList<Event>>()

    fun checkAvailabilityApiCall(request: AvailabilityRequest) {

        isLoading.postValue(true)

        val call = apiInterface.checkAvailability(request.propertyId,request.startDate,request.endDate)

        call.enqueue(object : Callback<Response<AvailabilityResponse>> {
            override fun onResponse(
                call: Call<Response<AvailabilityResponse>>,
                response: retrofit2.Response<Response<AvailabilityResponse>>
            ) {
                isLoading.postValue(false)

                // A body whose error flag is null or false counts as success; only an explicit
                // true, or a non-2xx status, takes the error branch.
                if (response.isSuccessful && response.body()?.error != true) {

                    // When data is absent nothing is posted, so observers keep the previous list
                    // while isLoading has already gone false.
                    if (response.body()?.data != null) {
                        events.postValue(response.body()?.data!!.events as ArrayList<Event>)
                    }

                } else {

                    // A 401 posts the fixed text "unauthorized" for observers to match; any other
                    // failure posts the server message, read from the error body on a non-2xx reply.
                    if (response.code() == 401) errorMsg.postValue("unauthorized") else errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))

                }
            }

            // Transport errors and exceptions while handling the response land here; t.message may
            // be null, and that null is what errorMsg observers receive.
            override fun onFailure(call: Call<Response<AvailabilityResponse>>, t: Throwable) {
                isLoading.postValue(false)
                errorMsg.postValue(t.message)
            }
        })
    }
    fun checkMonthAvailabilityApiCall(request: AvailabilityRequest) {

        isLoading.postValue(true)

        val call = apiInterface.checkAvailability(request.propertyId,request.startDate,request.endDate)

        call.enqueue(object : Callback<Response<AvailabilityResponse>> {
            override fun onResponse(
                call: Call<Response<AvailabilityResponse>>,
                response: retrofit2.Response<Response<AvailabilityResponse>>
            ) {
                isLoading.postValue(false)

                if (response.isSuccessful && response.body()?.error != true) {

                    if (response.body()?.data != null) {
                        monthAvailability.postValue(response.body()?.data!!.events as ArrayList<Event>)
                    }

                } else {

                    if (response.code() == 401) errorMsg.postValue("unauthorized") else errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))

                }
            }

            override fun onFailure(call: Call<Response<AvailabilityResponse>>, t: Throwable) {
                isLoading.postValue(false)
                errorMsg.postValue(t.message)
            }
        })
    }
}
