/*
 * Calls three profile endpoints (reset password, fetch profile, update profile) and reports each
 * result through four LiveData fields that a caller observes. Each public method sets isLoading to
 * true on the calling thread. It then reads the token and cookie from DataStorePreferences and
 * enqueues a Retrofit call. The callbacks clear isLoading and set either the success or the error
 * field. A successful fetch or update also stores the returned user with
 * DataStorePreferences.setUser. Because the methods assign isLoading.value directly, callers must
 * invoke them on the main thread.
 */
package com.taltanor.ui.profile

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.auth.ResetPasswordRequest
import com.taltanor.model.auth.User
import com.taltanor.model.profiling.UpdateProfileRequest
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback

class ProfileRepository {

    /**
     * All three calls share these fields, so an observer of isLoading or errorMsg cannot tell
     * which call produced the latest value.
     */
    var isLoading = MutableLiveData<Boolean>()
    var isSuccess = MutableLiveData<Boolean>()
    var errorMsg = MutableLiveData<String>()
    var userData = MutableLiveData<User>()

    /**
     * The client is created once per repository. If ApiClient.getClient() returns null, the !!
     * throws during construction.
     */
    private val apiInterface: ApiInterface =
        ApiClient.getClient()!!.create(ApiInterface::class.java)


    fun resetPasswordApiCall(
        request: ResetPasswordRequest
    ) {

        isLoading.value = true

        // The token and cookie are read on the IO dispatcher. enqueue returns immediately, so the
        // coroutine finishes before any response arrives.
        CoroutineScope(Dispatchers.IO).launch {

            apiInterface.resetPassword(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            )
                .enqueue(object : Callback<Response<Any>> {
                    override fun onResponse(
                        call: Call<Response<Any>>,
                        response: retrofit2.Response<Response<Any>>
                    ) {

                        isLoading.value = false
                        // Success here requires a body whose error flag is exactly false. A
                        // missing body or a null flag takes the error branch; a missing body's
                        // message is read from the error body.
                        if (response.body()?.error == false) {
                            isSuccess.value = true
                        } else {
                            errorMsg.value = response.body()?.message ?: Utils.parseError(response)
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
     * Unlike the other two calls, this one runs on Main and switches to IO only for each storage
     * read, so the request is enqueued from the main thread.
     */
    fun getProfileApiCall() {
        isLoading.value = true
        CoroutineScope(Dispatchers.Main).launch {
            val token = withContext(Dispatchers.IO) {
                DataStorePreferences.getToken().toString()
            }
            val cookie = withContext(Dispatchers.IO) {
                DataStorePreferences.getCookie().toString()
            }
            // The request is sent only when the token is non-empty. Otherwise the coroutine ends
            // without changing any LiveData field.
            if (token.isNotEmpty()) {
                apiInterface.getUserProfile(
                    token,
                    cookie
                ).enqueue(object : Callback<Response<User>> {
                    override fun onResponse(
                        call: Call<Response<User>>,
                        response: retrofit2.Response<Response<User>>
                    ) {

                        isLoading.value = false
                        // This success test differs from the password reset: it needs an HTTP 2xx
                        // and accepts a null error flag. For example, a 200 response whose body
                        // has error null and a user in data is treated as success.
                        if (response.isSuccessful && (response.body()?.error != true)) {
                            // A successful response with null data leaves userData and storage
                            // unchanged. Only isLoading has been cleared.
                            if (response.body()?.data != null) {
                                userData.value = response.body()?.data
                                // userData is assigned before the user is persisted, so observers
                                // can see the new user before it is written to storage.
                                CoroutineScope(Dispatchers.IO).launch {
                                    DataStorePreferences.setUser(response.body()?.data)
                                }
                            }
                        } else {
                            // A 401 maps to the literal "unauthorized", which observers can
                            // compare against. Any other failure uses the body message, or the
                            // parsed error body when there is no body.
                            if (response.code() == 401) {
                                errorMsg.postValue("unauthorized")
                            } else {
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                            }
                        }
                    }

                    // Transport failures such as a lost connection arrive here. t.message may be
                    // null, and it is posted as is.
                    override fun onFailure(call: Call<Response<User>>, t: Throwable) {
                        isLoading.value = false
                        errorMsg.value = t.message
                    }

                })
            }
        }
    }

    /**
     * The whole body runs on IO. Names and mobile are sent as text/plain multipart parts. The
     * image, if present, is sent as a separate file part.
     */
    fun updateProfileApiCall(
        request: UpdateProfileRequest
    ) {

        isLoading.value = true

        CoroutineScope(Dispatchers.IO).launch {
            val token = DataStorePreferences.getToken().toString()
            val fName = request.first_name.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val lName = request.last_name.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            val mobile = request.mobile.toRequestBody(
                "text/plain".toMediaTypeOrNull()
            )
            // The file decides the endpoint. A non-null file goes to updateUserProfile with an
            // extra part; a null file goes to updateUserProfileWithoutImage with only the three
            // text parts.
            if (request.file != null) {
                val requestFile = request.file!!.asRequestBody(
                    "multipart/form-data".toMediaTypeOrNull()
                )
                // The part is sent under the form field name "file", with the file's own name as
                // its filename.
                val file: MultipartBody.Part =
                    MultipartBody.Part.createFormData(
                        "file", request.file!!.name,
                        requestFile
                    )
                apiInterface.updateUserProfile(
                    token,
                    DataStorePreferences.getCookie().toString(),
                    fName,
                    lName,
                    mobile,
                    file
                ).enqueue(object : Callback<Response<User>> {
                    override fun onResponse(
                        call: Call<Response<User>>,
                        response: retrofit2.Response<Response<User>>
                    ) {

                        isLoading.value = false
                        if (response.isSuccessful && (response.body()?.error != true)) {
                            if (response.body()?.data != null) {
                                // setUser and isSuccess run in one Main coroutine in sequence, so
                                // isSuccess becomes true only after setUser returns. A response
                                // without data never sets isSuccess.
                                CoroutineScope(Dispatchers.Main).launch {
                                    DataStorePreferences.setUser(response.body()?.data)
                                    isSuccess.value = true
                                }
                            }

                        } else {
                            // The error mapping is the same as in getProfileApiCall: 401 gives
                            // "unauthorized", and other failures use the body message or the
                            // parsed error body.
                            if (response.code() == 401) {
                                errorMsg.postValue("unauthorized")
                            } else {
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                            }
                        }

                    }

                    override fun onFailure(call: Call<Response<User>>, t: Throwable) {
                        isLoading.value = false
                        errorMsg.value = t.message
                    }

                })
            } else {
                // This branch mirrors the upload branch but omits the file part. The response
                // handling is the same.
                apiInterface.updateUserProfileWithoutImage(
                    token,
                    DataStorePreferences.getCookie().toString(),
                    fName,
                    lName,
                    mobile
                ).enqueue(object : Callback<Response<User>> {
                    override fun onResponse(
                        call: Call<Response<User>>,
                        response: retrofit2.Response<Response<User>>
                    ) {

                        isLoading.value = false
                        if (response.isSuccessful && (response.body()?.error != true)) {
                            if (response.body()?.data != null) {
                                // As in the upload branch, isSuccess is set only after setUser
                                // returns on Main.
                                CoroutineScope(Dispatchers.Main).launch {
                                    DataStorePreferences.setUser(response.body()?.data)
                                    isSuccess.value = true
                                }
                            }
                        } else {
                            if (response.code() == 401) {
                                errorMsg.postValue("unauthorized")
                            } else {
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                            }
                        }

                    }

                    override fun onFailure(call: Call<Response<User>>, t: Throwable) {
                        isLoading.value = false
                        errorMsg.value = t.message
                    }

                })
            }

        }
    }
}
