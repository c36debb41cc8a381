/*
 * Runs a destination search and reports loading state, error text and results through LiveData
 * fields that SearchViewModel reads. searchApiCall marks loading and enqueues the request. The
 * callback clears loading before it posts the result list or an error. Earlier calls are not
 * cancelled, so when several overlap, the reply handled last sets searchResults.
 */
package com.taltanor.ui.filter.search

import androidx.lifecycle.MutableLiveData

import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.model.destination.Destination
import com.taltanor.model.response.Response
import com.taltanor.model.search.SearchRequest
import com.taltanor.util.Utils

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback

class SearchRepository {

    var isLoading = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var searchResults = MutableLiveData<ArrayList<Destination>>()
    private val apiInterface: ApiInterface =
        ApiClient.getClient()!!.create(ApiInterface::class.java)

    /**
     * Each SearchRequest field goes to ApiInterface.search by position, so this argument order
     * must match that method's parameter order.
     */
    fun searchApiCall(request: SearchRequest) {
        isLoading.value = true
        apiInterface.search(
            request.page,
            request.lat,
            request.lng,
            request.address,
            request.checkIn,
            request.checkOut,
            request.priceFilter,
            request.propertyType,
            request.campsiteAmenity,
            request.caravanAmenity,
            request.motorHomeAmenity,
            request.number,
            request.landType,
            request.activities,
            request.radius
        ).enqueue(object : Callback<Response<ArrayList<Destination>>> {
            override fun onResponse(
                call: Call<Response<ArrayList<Destination>>>,
                response: retrofit2.Response<Response<ArrayList<Destination>>>
            ) {
                isLoading.value = false

                // A 2xx body with no error flag counts as success. Only error == true or a non-2xx
                // code takes the error branch.
                if (response.isSuccessful && response.body()?.error != true) {
                    if (response.body()?.data != null) {
                        searchResults.value = response.body()?.data
                    }
                } else {
                    // A 401 posts "unauthorized". Any other failure posts the body message, or the
                    // error body's message when the reply is not 2xx.
                    if(response.code() == 401)
                        errorMsg.postValue("unauthorized")
                    else
                        errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                }
            }

            override fun onFailure(
                call: Call<Response<ArrayList<Destination>>>,
                t: Throwable
            ) {
                isLoading.value = false
                // Reached when no HTTP reply arrives. The throwable's message may be null, and it
                // is posted as it is.
                errorMsg.value = t.message
            }
        })
    }
}
