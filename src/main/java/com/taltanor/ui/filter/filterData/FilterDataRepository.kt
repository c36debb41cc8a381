/*
 * Fetches filter data from the API each time it is called and reports the outcome through three
 * LiveData fields that a ViewModel passes to the UI. getFilterDataApiCall sets isLoading to true
 * and enqueues the request. The callback clears isLoading before it posts either the data or an
 * error text.
 */
package com.taltanor.ui.filter.filterData

import androidx.lifecycle.MutableLiveData

import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.model.FilterData
import com.taltanor.model.response.Response
import com.taltanor.util.Utils

import retrofit2.Call
import retrofit2.Callback

class FilterDataRepository {

    /**
     * Holds true while a request is in flight. Both callback paths reset it to false before they
     * post anything else.
     */
    var isLoading = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var filterData = MutableLiveData<FilterData>()

    private val apiInterface: ApiInterface =
        ApiClient.getClient()!!.create(ApiInterface::class.java)

    fun getFilterDataApiCall() {
        isLoading.value = true
        apiInterface.getFilterData().enqueue(object : Callback<Response<FilterData>> {
            override fun onResponse(
                call: Call<Response<FilterData>>,
                response: retrofit2.Response<Response<FilterData>>
            ) {
                isLoading.value = false

                // A 2xx body with error set to true goes to the error branch. A missing error
                // field counts as success.
                if (response.isSuccessful && response.body()?.error != true) {
                    // On success with null data, filterData keeps its last value, so observers see
                    // only the loading change.
                    if (response.body()?.data != null) {
                        filterData.value = response.body()?.data
                    }
                } else {
                    // A 401 posts the fixed "unauthorized" text. Other failures post the server
                    // message, read from the error body when the reply is not 2xx.
                    if(response.code() == 401)
                        errorMsg.postValue("unauthorized")
                    else
                        errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                }
            }

            override fun onFailure(call: Call<Response<FilterData>>, t: Throwable) {
                isLoading.value = false
                errorMsg.value = t.message
            }
        })
    }
}
