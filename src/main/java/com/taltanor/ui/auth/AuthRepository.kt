/*
 * Runs the authentication requests (sign-up, social login, sign-in, account activation, password
 * reset and sign-out) through Retrofit and reports each result through LiveData fields that a
 * caller observes. Each method sets isLoading to true, enqueues its request, and in the callback
 * clears isLoading and sets either a success flag or errorMsg. A user who is not yet activated is
 * held in PassingData as a temporary token, the user object and the first cookie segment.
 * verifyUserApiCall reads those values, so it must follow a sign-up or login that set them.
 * Activated sessions are written to DataStorePreferences on an IO coroutine.
 */
package com.taltanor.ui.auth

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.auth.ActivateUserRequest
import com.taltanor.model.auth.ForgotPasswordRequest
import com.taltanor.model.auth.SignInRequest
import com.taltanor.model.auth.SignUpRequest
import com.taltanor.model.auth.SocialLoginRequest
import com.taltanor.model.auth.User
import com.taltanor.util.PassingData
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

class AuthRepository {

    /**
     * Goes true when a request starts and false in both onResponse and onFailure, so it stays true
     * until Retrofit reports back.
     */
    var isLoading: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * In this class it is only ever set to true, never back to false.
     */
    var isSuccess: MutableLiveData<Boolean> = MutableLiveData()

    var isFirstSocialLogin: MutableLiveData<Boolean> =
        MutableLiveData()

    /**
     * True once an activated user's session has been stored. False when the user was held in
     * PassingData to wait for activation.
     */
    var isVerified: MutableLiveData<Boolean> = MutableLiveData()

    var errorMsg: MutableLiveData<String> = MutableLiveData()

    var successMsg: MutableLiveData<String> = MutableLiveData()

    /**
     * The !! throws a NullPointerException when the repository is built if ApiClient.client is
     * null.
     */
    private val apiInterface: ApiInterface = ApiClient.client!!.create(ApiInterface::class.java)

    fun signUpApiCall(request: SignUpRequest) {
        isLoading.value = true

        val call = apiInterface.signUp(request)

        // Retrofit runs the call in the background and, on Android, delivers the callback on the
        // main thread, which is why the LiveData fields are set with .value rather than postValue.
        call.enqueue(object : Callback<com.taltanor.model.response.Response<User>> {
            override fun onResponse(
                call: Call<com.taltanor.model.response.Response<User>>,
                response: retrofit2.Response<com.taltanor.model.response.Response<User>>
            ) {
                isLoading.value = false

                // A missing body or a null error flag fails this check and goes to the error
                // branch.
                if (response.body()?.error == false) {
                    isSuccess.value = true
                    if (response.body()?.data != null) {
                        val cookie = response.headers().get("Set-Cookie")

                        // Keeps only the name=value pair before the cookie attributes. For
                        // example, "sid=abc; Path=/; HttpOnly" becomes "sid=abc". If there is no
                        // Set-Cookie header, the cookie is null.
                        PassingData.cookie = cookie?.split(';')?.get(0)
                        // Sign-up never checks accountStatus. It always holds the new user for the
                        // activation step.
                        PassingData.unactivatedUser = response.body()!!.data!!
                        PassingData.tempToken = response.body()?.data?.tokenCode
                    }
                } else {
                    // The server's own message wins; Utils.parseError is used only when the body
                    // or its message is null.
                    errorMsg.value = response.body()?.message ?: Utils.parseError(response)
                }
            }

            override fun onFailure(
                call: Call<com.taltanor.model.response.Response<User>>,
                throwable: Throwable
            ) {
                isLoading.value = false
                // throwable.message may be null, so errorMsg can be set to null.
                errorMsg.value = throwable.message
            }
        })
    }

    /**
     * Unlike signInApiCall, this method never sets isSuccess and skips the customer-permission
     * check. Callers learn the outcome through isVerified or errorMsg.
     */
    fun socialLoginApiCall(request: SocialLoginRequest) {
        isLoading.value = true
        val call = apiInterface.socialLogin(request)
        call.enqueue(object : Callback<com.taltanor.model.response.Response<User>> {
            override fun onResponse(
                call: Call<com.taltanor.model.response.Response<User>>,
                response: retrofit2.Response<com.taltanor.model.response.Response<User>>
            ) {
                isLoading.value = false
                if (response.body()?.error == false) {
                    if (response.body()?.data != null) {

                        val cookie = response.headers().get("Set-Cookie")
                        val user = response.body()?.data!!

                        // Only the exact string "activated" counts. Any other status, including
                        // null, goes down the activation path.
                        if (user.accountStatus == "activated") {
                            // Each call creates its own scope, which no lifecycle owns. isVerified
                            // is set right after launch, so observers may see true before the
                            // DataStore writes finish.
                            CoroutineScope(Dispatchers.IO).launch {
                                DataStorePreferences.setUser(response.body()?.data)
                                DataStorePreferences.setToken(response.body()?.data?.tokenCode)
                                if (cookie != null) {
                                    DataStorePreferences.setCookie(
                                        cookie.split(';')[0]
                                    )
                                }
                            }

                            isVerified.value = true
                        } else {
                            PassingData.tempToken = response.body()?.data?.tokenCode
                            PassingData.unactivatedUser = response.body()?.data
                            PassingData.cookie = cookie?.split(';')?.get(0)

                            isVerified.value = false
                        }
                    }
                } else {
                    errorMsg.value = response.body()?.message ?: Utils.parseError(response)
                }
            }

            override fun onFailure(
                call: Call<com.taltanor.model.response.Response<User>>,
                throwable: Throwable
            ) {
                isLoading.value = false
                errorMsg.value = throwable.message
            }

        })
    }

    fun verifyUserApiCall(request: ActivateUserRequest) {
        isLoading.value = true

        // Requires PassingData.tempToken and PassingData.cookie from an earlier sign-up or
        // non-activated login. Kotlin's toString on a null value gives the text "null".
        val call = apiInterface.activateUser(
            "Bearer " + PassingData.tempToken,
            PassingData.cookie.toString(),
            request
        )

        call.enqueue(object : Callback<com.taltanor.model.response.Response<Any>> {
            override fun onResponse(
                call: Call<com.taltanor.model.response.Response<Any>>,
                response: retrofit2.Response<com.taltanor.model.response.Response<Any>>
            ) {
                isLoading.value = false

                if (response.body()?.error == false) {
                    isSuccess.value = true

                    // The held values are written to storage first and cleared after, in the same
                    // coroutine, so the writes read them before they become null. isSuccess is
                    // already true before this finishes.
                    CoroutineScope(Dispatchers.IO).launch {
                        DataStorePreferences.setUser(PassingData.unactivatedUser)
                        DataStorePreferences.setToken(PassingData.tempToken)
                        DataStorePreferences.setCookie(PassingData.cookie)

                        PassingData.tempToken = null
                        PassingData.unactivatedUser = null
                        PassingData.cookie = null
                    }
                } else {
                    errorMsg.value = response.body()?.message ?: Utils.parseError(response)
                }
            }

            override fun onFailure(
                call: Call<com.taltanor.model.response.Response<Any>>,
                throwable: Throwable
            ) {
                isLoading.value = false
                errorMsg.value = throwable.message
            }

        })
    }

    fun signInApiCall(request: SignInRequest) {
        isLoading.value = true

        val call = apiInterface.signIn(request)

        call.enqueue(object : Callback<com.taltanor.model.response.Response<User>> {
            override fun onResponse(
                call: Call<com.taltanor.model.response.Response<User>>,
                response: retrofit2.Response<com.taltanor.model.response.Response<User>>
            ) {
                isLoading.value = false

                if (response.body()?.error == false) {
                    // Set before the permission and status checks. A non-customer account
                    // therefore produces both isSuccess true and an errorMsg.
                    isSuccess.value = true

                    if (response.body()?.data != null) {
                        val cookie = response.headers().get("Set-Cookie")

                        val user = response.body()?.data!!
                        // permissions may be null. Comparing with == true treats both null and
                        // false as not a customer.
                        val isCustomer = user.permissions?.customer

                        if (isCustomer == true) {
                            // Same two-way split as in socialLoginApiCall: activated users are
                            // stored permanently, and other users are held in PassingData for
                            // verification.
                            if (user.accountStatus == "activated") {
                                CoroutineScope(Dispatchers.IO).launch {
                                    DataStorePreferences.setUser(response.body()?.data)
                                    DataStorePreferences.setToken(response.body()?.data?.tokenCode)
                                    if (cookie != null) {
                                        DataStorePreferences.setCookie(
                                            cookie.split(';')[0]
                                        )
                                    }
                                }

                                isVerified.value = true
                            } else {
                                PassingData.tempToken = response.body()?.data?.tokenCode
                                PassingData.unactivatedUser = response.body()?.data
                                PassingData.cookie = cookie?.split(';')?.get(0)

                                isVerified.value = false
                            }
                        } else {
                            // The server accepted the credentials, but nothing is stored for this
                            // account.
                            errorMsg.value = "Please log in using a customer account"
                        }
                    }
                } else {
                    errorMsg.value = response.body()?.message ?: Utils.parseError(response)
                }
            }

            override fun onFailure(
                call: Call<com.taltanor.model.response.Response<User>>,
                throwable: Throwable
            ) {
                isLoading.value = false
                errorMsg.value = throwable.message
            }

        })
    }

    fun forgotPasswordApiCall(request: ForgotPasswordRequest) {
        isLoading.value = true

        val call = apiInterface.forgotPassword(request)

        call.enqueue(object : Callback<com.taltanor.model.response.Response<Any>> {
            override fun onResponse(
                call: Call<com.taltanor.model.response.Response<Any>>,
                response: retrofit2.Response<com.taltanor.model.response.Response<Any>>
            ) {
                isLoading.value = false

                if (response.body()?.error == false) {
                    isSuccess.value = true

                    // The server's message is passed on as the confirmation text, and it may be
                    // null.
                    successMsg.value = response.body()?.message
                } else {
                    errorMsg.value = response.body()?.message ?: Utils.parseError(response)
                }
            }

            override fun onFailure(
                call: Call<com.taltanor.model.response.Response<Any>>,
                throwable: Throwable
            ) {
                isLoading.value = false
                errorMsg.value = throwable.message
            }

        })
    }

    fun logoutApiCall() {
        isLoading.value = true
        // Stored token and cookie are read from DataStore off the main thread
        CoroutineScope(Dispatchers.IO).launch {
            // The stored token is sent without the "Bearer " prefix that verifyUserApiCall adds.
            val call = apiInterface.signOut(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString()
            )

            // enqueue is called from the IO coroutine, but the callback still arrives on
            // Retrofit's Android callback thread, so setting .value stays on the main thread.
            call.enqueue(object : Callback<com.taltanor.model.response.Response<Any>> {
                override fun onResponse(
                    call: Call<com.taltanor.model.response.Response<Any>>,
                    response: retrofit2.Response<com.taltanor.model.response.Response<Any>>
                ) {
                    isLoading.value = false

                    // Sign-out checks the HTTP status code, not the body's error flag as the other
                    // calls do.
                    if (response.isSuccessful) {
                        isSuccess.value = true
                    } else {
                        // A 401 is reported with the fixed text "unauthorized" instead of the
                        // server's message, so observers can match it.
                        if (response.code() == 401) {
                            errorMsg.value = "unauthorized"
                        } else {
                            errorMsg.value = response.body()?.message ?: Utils.parseError(response)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<com.taltanor.model.response.Response<Any>>,
                    throwable: Throwable
                ) {
                    isLoading.value = false

                    // A network failure sets the exception message, which may be null, as the
                    // error.
                    errorMsg.value = throwable.message
                }

            })
        }
    }
}
