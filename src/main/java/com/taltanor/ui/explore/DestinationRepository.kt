/*
 * Loads destination lists and single destinations from the backend through Retrofit and publishes
 * the results into LiveData fields that the UI observes. Each method first posts isLoading as true
 * and then enqueues an asynchronous call. Its callback clears isLoading and posts either the data
 * or an error message. Guest methods call their endpoints with only the property id and page. The
 * other methods first read a token and cookie from DataStorePreferences inside an IO coroutine and
 * pass them along. All six methods share isLoading and errorMsg, so those two fields show
 * whichever call posted last.
 */
package com.taltanor.ui.explore

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.destination.Destination
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class DestinationRepository {


    /**
     * ApiClient.client must be non-null when a repository is constructed, or the !! throws
     * NullPointerException. Each instance creates its own service proxy from that client.
     */
    private val apiInterface: ApiInterface = ApiClient.client!!.create(ApiInterface::class.java)


    /**
     * postValue is used throughout, so updates can come from any thread and reach observers on the
     * main thread. Posts made before delivery collapse to the last value, so a very fast call may
     * never show true.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Receives "unauthorized" for HTTP 401, the server's or parsed message for other errors, or
     * the throwable's message on failure, which may be null.
     */
    var errorMsg = MutableLiveData<String>()
    var singleDestination = MutableLiveData<Destination>()
    /**
     * The top and new list calls each write only their own field. A list stays at its previous
     * value until a response with non-null data arrives.
     */
    var topDestinations = MutableLiveData<ArrayList<Destination>>()
    var newDestinations = MutableLiveData<ArrayList<Destination>>()


    /**
     * Unauthenticated variant. It enqueues directly on the caller's thread because it needs no
     * stored credentials.
     */
    fun getTopDestinationsGuestApiCall(propertyId: Int, page: String) {
        isLoading.postValue(true)
        apiInterface.getTopDestinationGuest(propertyId, page)
            .enqueue(object : Callback<Response<ArrayList<Destination>>> {
                override fun onResponse(
                    call: Call<Response<ArrayList<Destination>>>,
                    response: retrofit2.Response<Response<ArrayList<Destination>>>
                ) {
                    isLoading.postValue(false)
                    // A call counts as a success when the HTTP status is 2xx and the body's error
                    // flag is not true, so a null body or a null flag also passes. For example, a
                    // 200 with error=true falls to the else branch and posts the body's message. A
                    // 200 with a null body posts nothing beyond clearing isLoading.
                    if (response.isSuccessful && response.body()?.error != true) {
                        if (response.body()?.data != null) {
                            topDestinations.postValue(response.body()?.data)
                        }
                    } else {
                        // The 401 check runs before any message lookup, so observers can match the
                        // literal "unauthorized" whatever the server sent.
                        if (response.code() == 401) {
                            errorMsg.postValue("unauthorized")
                        } else {
                            // Retrofit leaves body() null for non-2xx responses, so other HTTP
                            // errors post the error body's message.
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                // Reached when no HTTP response was produced, as with a network or conversion
                // error. The body-based branches are skipped.
                override fun onFailure(call: Call<Response<ArrayList<Destination>>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })
    }

    /**
     * Same flow as the guest top-destinations call, but the result goes to newDestinations.
     */
    fun getNewDestinationsGuestApiCall(propertyId: Int, page: String) {
        isLoading.postValue(true)
        apiInterface.getNewDestinationGuest(propertyId, page)
            .enqueue(object : Callback<Response<ArrayList<Destination>>> {
                override fun onResponse(
                    call: Call<Response<ArrayList<Destination>>>,
                    response: retrofit2.Response<Response<ArrayList<Destination>>>
                ) {
                    isLoading.postValue(false)
                    if (response.isSuccessful && response.body()?.error != true) {
                        if (response.body()?.data != null) {
                            newDestinations.postValue(response.body()?.data)
                        }
                    } else {
                        if (response.code() == 401) {
                            errorMsg.postValue("unauthorized")
                        } else {
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                override fun onFailure(call: Call<Response<ArrayList<Destination>>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })
    }

    /**
     * Authenticated variant of the top-destinations fetch. It passes the stored token and cookie
     * ahead of propertyId and page.
     */
    fun getTopDestinationsApiCall(propertyId: Int, page: String) {
        isLoading.postValue(true)
        // The credentials are read inside a new IO-dispatcher scope rather than on the caller's
        // thread. That scope is not stored, so the launched job cannot be cancelled from here.
        // isLoading is posted before launching, so the flag is set even before the credentials are
        // read.
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getTopDestination(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                propertyId,
                page
            )
                .enqueue(object : Callback<Response<ArrayList<Destination>>> {
                    override fun onResponse(
                        call: Call<Response<ArrayList<Destination>>>,
                        response: retrofit2.Response<Response<ArrayList<Destination>>>
                    ) {
                        isLoading.postValue(false)
                        // Same success rule as the guest calls. A 2xx whose body reports
                        // error=true is handled like a failed HTTP status apart from the 401
                        // check.
                        if (response.isSuccessful && response.body()?.error != true) {
                            if (response.body()?.data != null) {
                                topDestinations.postValue(response.body()?.data)
                            }
                        } else {
                            if (response.code() == 401) {
                                errorMsg.postValue("unauthorized")
                            } else {
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                            }
                        }
                    }

                    // Failure handling matches the guest call: it clears the loading flag and
                    // posts the throwable's message.
                    override fun onFailure(
                        call: Call<Response<ArrayList<Destination>>>,
                        t: Throwable
                    ) {
                        isLoading.postValue(false)
                        errorMsg.postValue(t.message)
                    }
                })
        }
    }

    /**
     * Authenticated new-destinations fetch. It mirrors the top-destinations call and writes
     * newDestinations.
     */
    fun getNewDestinationsApiCall(propertyId: Int, page: String) {
        isLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getNewDestination(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                propertyId,
                page
            )
                .enqueue(object : Callback<Response<ArrayList<Destination>>> {
                    override fun onResponse(
                        call: Call<Response<ArrayList<Destination>>>,
                        response: retrofit2.Response<Response<ArrayList<Destination>>>
                    ) {
                        isLoading.postValue(false)
                        if (response.isSuccessful && response.body()?.error != true) {
                            if (response.body()?.data != null) {
                                newDestinations.postValue(response.body()?.data)
                            }
                        } else {
                            if (response.code() == 401) {
                                errorMsg.postValue("unauthorized")
                            } else {
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<Response<ArrayList<Destination>>>,
                        t: Throwable
                    ) {
                        isLoading.postValue(false)
                        errorMsg.postValue(t.message)
                    }
                })
        }
    }

    /**
     * Fetches one destination by property id using the stored credentials. There is no page
     * parameter, and the result goes to singleDestination.
     */
    fun getSingleApiCall(propertyId: Int) {
        isLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getSingleProperty(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                propertyId
            )
                .enqueue(object : Callback<Response<Destination>> {
                    override fun onResponse(
                        call: Call<Response<Destination>>,
                        response: retrofit2.Response<Response<Destination>>
                    ) {
                        isLoading.postValue(false)
                        if (response.isSuccessful && response.body()?.error != true) {
                            if (response.body()?.data != null) {
                                // The guest single call writes this same field, so
                                // singleDestination holds whichever of the two finished last.
                                singleDestination.postValue(response.body()?.data)
                            }
                        } else {
                            if (response.code() == 401) {
                                errorMsg.postValue("unauthorized")
                            } else {
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                            }
                        }
                    }

                    override fun onFailure(call: Call<Response<Destination>>, t: Throwable) {
                        isLoading.postValue(false)
                        errorMsg.postValue(t.message)
                    }
                })
        }

    }

    /**
     * Guest single-destination fetch. It needs no credentials, so it enqueues without a coroutine.
     */
    fun getSingleGuestApiCall(propertyId: Int){
        isLoading.postValue(true)
        apiInterface.getSingleGuestProperty(
            propertyId)
            .enqueue(object : Callback<Response<Destination>> {
                override fun onResponse(
                    call: Call<Response<Destination>>,
                    response: retrofit2.Response<Response<Destination>>
                ) {
                    isLoading.postValue(false)
                    if (response.isSuccessful && response.body()?.error != true) {
                        if (response.body()?.data != null) {
                            singleDestination.postValue(response.body()?.data)
                        }
                    } else {
                        // A 401 from this guest endpoint still produces "unauthorized", the same
                        // as from the authenticated calls.
                        if (response.code() == 401) {
                            errorMsg.postValue("unauthorized")
                        } else {
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                // On failure, singleDestination keeps its previous value; only isLoading and
                // errorMsg change.
                override fun onFailure(call: Call<Response<Destination>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })

    }


}
