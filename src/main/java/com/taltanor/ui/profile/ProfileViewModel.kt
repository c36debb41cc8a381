/*
 * Gives profile screens access to a ProfileRepository. Each call method only forwards a request.
 * Results do not come back as return values: they arrive through the repository's LiveData for
 * loading, success, error message and user data, which screens observe.
 */
package com.taltanor.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.auth.ResetPasswordRequest
import com.taltanor.model.auth.User
import com.taltanor.model.profiling.UpdateProfileRequest

class ProfileViewModel : ViewModel() {
    /**
     * Each view model creates and keeps its own repository, so the LiveData that observers get
     * belongs to this instance.
     */
    private var profileRepository: ProfileRepository = ProfileRepository()

    fun callResetPassword(request: ResetPasswordRequest) = profileRepository.resetPasswordApiCall(request)

    fun callGetProfile() = profileRepository.getProfileApiCall()

    fun callUpdateProfile(request: UpdateProfileRequest) = profileRepository.updateProfileApiCall(request)

    fun getLoadingState(): LiveData<Boolean> = profileRepository.isLoading

    fun getSuccessState(): LiveData<Boolean> = profileRepository.isSuccess

    fun getErrorMsg(): LiveData<String> = profileRepository.errorMsg

    fun getUserData(): LiveData<User> = profileRepository.userData
}
