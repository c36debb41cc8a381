/*
 * Sends a favourite request and fetches a page of favourites over Retrofit, reporting every
 * outcome through LiveData fields instead of return values. Each call raises isLoading, starts an
 * IO coroutine that enqueues the request with the stored token and cookie, and returns at once.
 * The callback then clears isLoading and fills isSuccess, favouritesList or errorMsg. Both calls
 * share isLoading and errorMsg.
 */
package com.taltanor.ui.favourite

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.destination.Destination
import com.taltanor.model.favourtite.FavouriteRequest
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class FavouriteRepository {
    /**
     * Shared by both calls, so if two requests overlap, whichever finishes first sets it false
     * while the other is still running.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Only ever posted true and never reset here, so after one success it stays true even if a
     * later call fails.
     */
    var isSuccess = MutableLiveData<Boolean>()
    /**
     * Holds the fixed text "unauthorized" for HTTP 401, otherwise the server message, the
     * Utils.parseError text, or the throwable's message, which may be null.
     */
    var errorMsg = MutableLiveData<String>()
    /**
     * Set only when a successful response carries non-null data, so an empty or data-less reply
     * leaves the previous list in place.
     */
    var favouritesList = MutableLiveData<ArrayList<Destination>>()

    private val apiInterface: ApiInterface = ApiClient.getClient()!!.create(
        ApiInterface::class.java
    )

    fun favouriteApiCall(request:FavouriteRequest) {
        // postValue lets this be called from any thread.
        isLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.favourite(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            ).enqueue(object : Callback<Response<String>?> {
                override fun onResponse(
                    call: Call<Response<String>?>,
                    response: retrofit2.Response<Response<String>?>
                ) {
                    isLoading.postValue(false)
                    // A missing body is not treated as an error
                    if (response.isSuccessful && response.body()?.error != true)
                        isSuccess.postValue(true)
                    else if (response.code() == 401) {
                        // A 401 gets this fixed string instead of the server's message, so
                        // observers can tell it apart from other errors.
                        errorMsg.postValue("unauthorized")
                    } else
                        errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                }

                override fun onFailure(call: Call<Response<String>?>, t: Throwable) {
                    isLoading.postValue(false)
                    // Reached when no HTTP response arrived at all, such as a network failure,
                    // rather than for error status codes.
                    errorMsg.value = t.message
                }
            })
        }
    }

    fun getFavouritesApiCall(propertyId: Int, page: String) {
        // setValue must run on the main thread, so this method has that precondition, unlike
        // favouriteApiCall.
        isLoading.value = true
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getFavourites(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                propertyId,
                page
            ).enqueue(object : Callback<Response<ArrayList<Destination>>?> {
                override fun onResponse(
                    call: Call<Response<ArrayList<Destination>>?>,
                    response: retrofit2.Response<Response<ArrayList<Destination>>?>
                ) {
                    isLoading.value = false
                    // For example, a 200 reply whose body has error = true fails this test, skips
                    // the 401 branch and posts the body's message.
                    if (response.isSuccessful && response.body()?.error != true) {
                        response.body()?.data?.let {
                            favouritesList.value = response.body()?.data
                        }
                    } else if (response.code() == 401) {
                        errorMsg.postValue("unauthorized")
                    } else
                        errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                }

                override fun onFailure(call: Call<Response<ArrayList<Destination>>?>, t: Throwable) {
                    isLoading.value = false
                    errorMsg.value = t.message
                }
            })
        }
    }

}
