/*
 * Sends three review-related requests to the server and reports their outcome through shared
 * LiveData fields. Each method sets isLoading true and enqueues an asynchronous Retrofit call. Its
 * callback clears isLoading, then publishes either results (the review list and count, or
 * isSuccess) or an error text to errorMsg. The review post and the vendor query first read a token
 * and cookie from DataStorePreferences inside an IO-dispatcher coroutine; the review fetch sends
 * neither. All three methods write the same loading, error and success fields, so whichever reply
 * arrives last sets them.
 */
package com.taltanor.ui.reviews

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.response.Response
import com.taltanor.model.reviews.PostReviewRequest
import com.taltanor.model.reviews.QueryVendorRequest
import com.taltanor.model.reviews.ReviewRequest
import com.taltanor.model.reviews.ReviewResponse
import com.taltanor.model.reviews.Reviews
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class ReviewRepository {

    /**
     * Built once per repository instance; the non-null assertion throws at construction if
     * ApiClient.getClient() returns null.
     */
    private val apiInterface = ApiClient.getClient()!!.create(ApiInterface::class.java)
    /**
     * Observed through ReviewViewModel; isLoading goes true when a call starts and false when its
     * callback runs, whatever the outcome.
     */
    var isLoading = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var isSuccess = MutableLiveData<Boolean>()
    /**
     * reviewList and count are written only by getReviewsApiCall, and only when a successful reply
     * carries data.
     */
    var reviewList = MutableLiveData<ArrayList<Reviews>>()
    var count = MutableLiveData<Int>()

    /**
     * Fetches one page of reviews, passing the request's post_id, property_type, number and page
     * fields as separate arguments.
     */
    fun getReviewsApiCall(request: ReviewRequest) {
        // postValue is used here, so this call may be started from any thread.
        isLoading.postValue(true)
        apiInterface.getReviews(request.post_id, request.property_type, request.number, request.page)
            .enqueue(object : Callback<Response<ReviewResponse>> {
                override fun onResponse(
                    call: Call<Response<ReviewResponse>>,
                    response: retrofit2.Response<Response<ReviewResponse>>
                ) {
                    isLoading.postValue(false)
                    // Success needs a 2xx status and a body whose error flag is not true; a
                    // missing body or null flag counts as no error, while a 200 reply with
                    // error=true goes to the else branch.
                    if (response.isSuccessful && response.body()?.error != true) {
                        // A successful reply with null data publishes nothing, so observers see
                        // loading end with neither a list nor an error.
                        if (response.body()?.data != null) {
                            reviewList.postValue(response.body()?.data!!.result)
                            count.postValue(response.body()?.data!!.count)
                        }
                    } else {
                        // HTTP 401 becomes the fixed text "unauthorized" so observers can match
                        // it. Other failures pass on the server message, from the error body on a
                        // non-2xx reply.
                        if (response.code() == 401)
                            errorMsg.postValue("unauthorized")
                        else
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                    }
                }

                // Runs on network or conversion failure; t.message may be null and is posted as it
                // is.
                override fun onFailure(call: Call<Response<ReviewResponse>>, t: Throwable) {
                    isLoading.postValue(false)
                    errorMsg.postValue(t.message)
                }
            })
    }

    /**
     * Submits a review with the stored token and cookie; success sets isSuccess to true and
     * nothing here sets it back to false.
     */
    fun postReviewApiCall(request: PostReviewRequest) {
        // Set with value, not postValue, so this method must be called on the main thread.
        isLoading.value = true
        // The credential reads run on the IO dispatcher, off the caller's thread, before the
        // request is enqueued.
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.postReview(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(), request
            ).enqueue(object : Callback<Response<Any>> {
                override fun onResponse(
                    call: Call<Response<Any>>,
                    response: retrofit2.Response<Response<Any>>
                ) {
                    // Uses value directly because Retrofit on Android delivers enqueue callbacks
                    // on the main thread.
                    isLoading.value = false
                    if (response.isSuccessful && response.body()?.error != true) {
                        isSuccess.value = true
                    } else {
                        if (response.code() == 401)
                            errorMsg.postValue("unauthorized")
                        else
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                    }
                }

                override fun onFailure(call: Call<Response<Any>>, t: Throwable) {
                    isLoading.value = false
                    errorMsg.value = t.message
                }
            })
        }


    }

    /**
     * Follows the same flow as postReviewApiCall and shares isSuccess with it, so an observer
     * cannot tell which of the two calls succeeded.
     */
    fun queryVendorApiCall(request: QueryVendorRequest) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.queryVendor(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(), request
            ).enqueue(object : Callback<Response<Any>> {
                override fun onResponse(
                    call: Call<Response<Any>>,
                    response: retrofit2.Response<Response<Any>>
                ) {
                    isLoading.value = false
                    if (response.isSuccessful && response.body()?.error != true) {
                        isSuccess.value = true
                    } else {
                        if (response.code() == 401)
                            errorMsg.postValue("unauthorized")
                        else
                            errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                    }
                }

                override fun onFailure(call: Call<Response<Any>>, t: Throwable) {
                    isLoading.value = false
                    errorMsg.value = t.message
                }
            })
        }

    }
}
