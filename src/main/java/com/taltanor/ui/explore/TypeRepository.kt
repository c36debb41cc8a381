/*
 * Loads the property type list from the API asynchronously and publishes the outcome through three
 * LiveData fields. isLoading is set true before the request and false on every response or
 * failure, so observers can pair it with either typesList or errorMsg.
 */
package com.taltanor.ui.explore

import androidx.lifecycle.MutableLiveData

import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.model.propertyTypes.Type
import com.taltanor.model.response.Response
import com.taltanor.util.Utils

import retrofit2.Call
import retrofit2.Callback

class TypeRepository{

    var isLoading = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var typesList = MutableLiveData<ArrayList<Type>>()
    /**
     * Construction throws if ApiClient.getClient() returns null, because of the non-null
     * assertion.
     */
    private val apiInterface: ApiInterface = ApiClient.getClient()!!.create(ApiInterface::class.java)

    fun getTypesApiCall() {
        isLoading.postValue(true)

        apiInterface.getPropertyTypes().enqueue(object : Callback<Response<ArrayList<Type>>> {
            override fun onResponse(call: Call<Response<ArrayList<Type>>>, response: retrofit2.Response<Response<ArrayList<Type>>>) {
                isLoading.postValue(false)
                // A success needs an HTTP 2xx and either no body or error false; a success with
                // null data posts nothing to typesList.
                if (response.isSuccessful && (response.body() == null || response.body()?.error == false)) {
                    if (response.body()?.data != null) {
                        typesList.postValue(response.body()?.data)
                    }
                } else {
                    // A 401 posts the fixed text "unauthorized"; other failures prefer the body's
                    // message and fall back to Utils.parseError.
                    if (response.code() == 401) {
                        errorMsg.postValue("unauthorized")
                    } else {
                        errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                    }
                }
            }

            override fun onFailure(call: Call<Response<ArrayList<Type>>>, t: Throwable) {
                isLoading.postValue(false)
                // The posted message may be null when the throwable carries none.
                errorMsg.postValue(t.message)
            }
        })
    }
}
