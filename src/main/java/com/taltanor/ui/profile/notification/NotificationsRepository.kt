/*
 * Fetches one page of notifications from the API and reports the outcome through four LiveData
 * fields, which NotificationsViewModel exposes. Each call posts loading as true and enqueues the
 * request from an IO coroutine. When the request completes, it posts loading as false, then either
 * success with the page's data or an error message.
 */
package com.taltanor.ui.profile.notification

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.Notification
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call

class NotificationsRepository {
    
    private val apiInterface: ApiInterface =
        ApiClient.client!!.create(ApiInterface::class.java)
    
    var isLoading = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var errorMsg: MutableLiveData<String> = MutableLiveData()
    var notificationsList = MutableLiveData<ArrayList<Notification>>()
    
    fun getNotificationsApiCall(page: String) {
        isLoading.postValue(true)
        // The coroutine only starts the request; enqueue runs it asynchronously and delivers the
        // result through the callback below.
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getNotifications(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                page
            ).enqueue(object : retrofit2.Callback<Response<ArrayList<Notification>>> {

                override fun onResponse(
                    call: Call<Response<ArrayList<Notification>>>,
                    response: retrofit2.Response<Response<ArrayList<Notification>>>
                ) {
                    isLoading.postValue(false)
                    // A successful HTTP response still counts as a failure when the body sets
                    // error to true.
                    if (response.isSuccessful && response.body()?.error != true) {
                        isSuccess.postValue(true)

                        // A successful response with null data posts success but leaves the list
                        // unchanged, so observers receive no new page.
                        if (response.body()?.data != null) {
                            notificationsList.value = response.body()?.data!!
                        }
                    } else {
                        // A 401 is reported as the fixed string that the activity checks before
                        // sending the user to login.
                        if (response.code() == 401) {
                            errorMsg.postValue("unauthorized")
                        } else {
                            // The body's own message is preferred, with Utils.parseError on the
                            // raw response used as the fallback.
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }
                }

                override fun onFailure(call: Call<Response<ArrayList<Notification>>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.value = t.message
                }
            })
        }
    }
    
}
