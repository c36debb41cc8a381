/*
 * Gives screens access to authentication calls and their results. Each call method hands its
 * request to one shared repository instance. Screens then observe the loading, success,
 * social-login, verified and message streams, which are the repository's own LiveData exposed as
 * read-only properties.
 */
package com.taltanor.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.auth.ActivateUserRequest
import com.taltanor.model.auth.ForgotPasswordRequest
import com.taltanor.model.auth.SignInRequest
import com.taltanor.model.auth.SignUpRequest
import com.taltanor.model.auth.SocialLoginRequest

class AuthViewModel : ViewModel() {

    /**
     * Held for this ViewModel's lifetime, so request state outlives activity recreation.
     */
    private val authRepository = AuthRepository()

    /**
     * Custom getters return the repository's objects directly, so observers see its updates with
     * no copying.
     */
    val loadingState: LiveData<Boolean> get() = authRepository.isLoading

    val successState: LiveData<Boolean> get() = authRepository.isSuccess

    val socialLoginState: LiveData<Boolean> get() = authRepository.isFirstSocialLogin

    val verifiedState: LiveData<Boolean> get() = authRepository.isVerified

    val errorMsg: LiveData<String> get() = authRepository.errorMsg

    val successMsg: LiveData<String> get() = authRepository.successMsg

    fun callSignUp(request: SignUpRequest) {
        authRepository.signUpApiCall(request)
    }

    fun callVerifyUser(request: ActivateUserRequest) {
        authRepository.verifyUserApiCall(request)
    }

    fun callSignIn(request: SignInRequest){
        authRepository.signInApiCall(request)
    }

    fun callSocialLogin(request: SocialLoginRequest){
        authRepository.socialLoginApiCall(request)
    }

    fun callForgotPassword(request: ForgotPasswordRequest) {
        authRepository.forgotPasswordApiCall(request)
    }

    fun callSignOut() {
        authRepository.logoutApiCall()
    }
}
