/*
 * Fetches the country list and the preloaded customer details for the customer-details step, and
 * exposes the results, a loading flag and errors as LiveData. Each call method posts isLoading
 * true and enqueues a Retrofit call authenticated with the stored token and cookie. When the
 * callback fires, it posts isLoading false plus either the data or an error message. Both calls
 * share isLoading and errorMsg, so observers cannot tell which request a loading change or an
 * error belongs to.
 */
package com.taltanor.ui.bookingDetail.step4

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.auth.User
import com.taltanor.model.booking.Countries
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class CountriesRepository {
    /**
     * Written only through postValue, so several posts before the main thread runs can arrive as
     * just the last value.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var errorMsg: MutableLiveData<String> = MutableLiveData()
    var countries: MutableLiveData<ArrayList<Countries>> = MutableLiveData()
    var customerDetails: MutableLiveData<User> = MutableLiveData()

    /**
     * Built once per repository; the !! throws when ApiClient.getClient() returns null.
     */
    private val apiInterface: ApiInterface = ApiClient.getClient()!!.create(ApiInterface::class.java)

    fun callGetCountriesApi() {
        isLoading.postValue(true)
        // The coroutine only builds and enqueues the call; the request runs asynchronously through
        // enqueue, so the method returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            val call: Call<Response<ArrayList<Countries>>> =
                apiInterface.getCountries(DataStorePreferences.getToken()
                    .toString(),DataStorePreferences.getCookie().toString())
            call.enqueue(object : Callback<Response<ArrayList<Countries>>> {
                override fun onResponse(
                    call: Call<Response<ArrayList<Countries>>>,
                    response: retrofit2.Response<Response<ArrayList<Countries>>>
                ) {
                    isLoading.postValue(false)
                    // A missing body or a null error flag counts as success; only an explicit
                    // error = true or a non-2xx code goes to the error branch.
                    if (response.isSuccessful && response.body()?.error != true) {
                        // A successful response with null data posts nothing, so observers see
                        // only isLoading turn false.
                        if (response.body()?.data != null) {
                            countries.postValue(response.body()?.data)
                        }
                    } else {
                        // A 401 posts the fixed string "unauthorized" so observers can tell it
                        // apart from server messages. Otherwise the body's message is posted, or
                        // the error body's when there is no body.
                        if(response.code() == 401){
                            errorMsg.postValue("unauthorized")
                        }else{
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Response<ArrayList<Countries>>>,
                    t: Throwable
                ) {
                    isLoading.postValue(false)
                    // Network or conversion failures post the throwable's message, which may be
                    // null.
                    errorMsg.postValue(t.message)
                }
            })
        }
    }

    /**
     * Same flow as callGetCountriesApi, but a successful non-null payload goes to customerDetails.
     */
    fun callGetCustomerDetailsApi() {
        isLoading.postValue(true)
        CoroutineScope(Dispatchers.IO).launch {
            val call: Call<Response<User>> =
                apiInterface.getPreloadedCustomerDetails(
                    DataStorePreferences.getToken().toString(),
                    DataStorePreferences.getCookie().toString()
                )
            call.enqueue(object : Callback<Response<User>> {
                override fun onResponse(
                    call: Call<Response<User>>,
                    response: retrofit2.Response<Response<User>>
                ) {
                    isLoading.postValue(false)
                    if (response.isSuccessful && response.body()?.error != true) {
                        if (response.body()?.data != null) {
                            customerDetails.postValue(response.body()?.data)
                        }
                    } else {
                        if(response.code() == 401){
                            errorMsg.postValue("unauthorized")
                        }else{
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Response<User>>,
                    t: Throwable
                ) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })
        }
    }
}
