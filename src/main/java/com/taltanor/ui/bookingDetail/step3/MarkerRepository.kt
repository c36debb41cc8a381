/*
 * Loads map markers for a property and books a selected marker, with both calls sharing one
 * loading flag and one error stream. getPropertyMarkers posts the marker data, and bookMarker
 * posts true to isSuccess. Both calls set loading, enqueue the request, clear loading in either
 * callback, and then post a result or an error text. Nothing in this class writes false to
 * isSuccess; MarkerViewModel.clear does that.
 */
package com.taltanor.ui.bookingDetail.step3

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.mapMarkers.BookMarkerRequest
import com.taltanor.model.mapMarkers.GetMarkersRequest
import com.taltanor.model.mapMarkers.PropertyMarkers
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class MarkerRepository {

    /**
     * Shared by both calls, so whichever callback returns first sets it to false.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Only ever set to true here, after a booking succeeds, and it stays true until another writer
     * sets false.
     */
    var isSuccess = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var propertyMarkers = MutableLiveData<PropertyMarkers>()
    private val apiInterface : ApiInterface = ApiClient.getClient()!!.create(ApiInterface::class.java)

    fun getPropertyMarkers(request: GetMarkersRequest) {
        isLoading.postValue(true)
        apiInterface.getPropertyMarkers(
            request
        ).enqueue(object : Callback<Response<PropertyMarkers>> {
            override fun onResponse(call: Call<Response<PropertyMarkers>>, response: retrofit2.Response<Response<PropertyMarkers>>) {
                isLoading.postValue(false)
                // A reply is accepted when the HTTP status succeeds and the body's error flag is
                // not true. Null data then posts nothing.
                if (response.isSuccessful && response.body()?.error != true) {
                    if (response.body()?.data != null)
                        propertyMarkers.postValue(response.body()?.data)
                } else {
                    if (response.code() == 401)
                        errorMsg.postValue("unauthorized")
                    else
                        errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                }
            }

            override fun onFailure(call: Call<Response<PropertyMarkers>>, t: Throwable) {
                isLoading.postValue(false)
                errorMsg.postValue(t.message)
            }
        })
    }

    fun bookMarker(request: BookMarkerRequest) {
        isLoading.postValue(true)
        // Token and cookie are read from the data store, so the call runs in a coroutine
        CoroutineScope(Dispatchers.IO).launch {
            // If either data-store read returns null, Kotlin's toString sends the text "null" in
            // that argument.
            apiInterface.bookMarkers(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            ).enqueue(object : Callback<Response<String>> {
                override fun onResponse(call: Call<Response<String>>, response: retrofit2.Response<Response<String>>) {
                    isLoading.postValue(false)
                    // Booking success ignores the body's data and message; only the HTTP status
                    // and the error flag decide the outcome.
                    if (response.isSuccessful && response.body()?.error != true) {
                        isSuccess.postValue(true)
                    } else {
                        if (response.code() == 401)
                            errorMsg.postValue("unauthorized")
                        else
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                    }
                }

                // Network or conversion failures post the exception's message, which can itself be
                // null.
                override fun onFailure(call: Call<Response<String>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })
        }

    }

}
