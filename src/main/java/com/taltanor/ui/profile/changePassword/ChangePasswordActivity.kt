/*
 * Lets a signed-in user change their password. The tapped handler checks the old, new and confirm
 * fields locally, then sends them through ProfileViewModel. The screen reacts to the repository's
 * LiveData: loading toggles the loading indicator, success returns RESULT_OK and closes, and an
 * error message is shown in an alert. onCreate calls initializeViewModels before
 * setClickListeners, because the lateinit view model must exist before any tap can use it.
 */
package com.taltanor.ui.profile.changePassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltanor.R
import com.taltanor.model.auth.ResetPasswordRequest
import com.taltanor.ui.auth.ForgetPasswordActivity
import com.taltanor.ui.base.BaseActivity
import com.taltanor.ui.profile.ProfileViewModel
import com.taltanor.util.Utils
import kotlinx.android.synthetic.main.activity_change_password.*

class ChangePasswordActivity : BaseActivity() {
    lateinit var profileViewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        initializeViewModels()
        setClickListeners()
    }

    private fun initializeViewModels() {
        // Scoped to this activity, the same instance survives configuration changes. The observers
        // are registered again in each onCreate.
        profileViewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        profileViewModel.getLoadingState().observe(this, { isLoading ->
            if (!isLoading) hideLoading() else showLoading()
        })
        // Only a true value closes the screen. A false value leaves it open.
        profileViewModel.getSuccessState().observe(this, { isSuccess ->
            if (isSuccess) {
                setResult(RESULT_OK)
                finish()
            }
        })
        profileViewModel.getErrorMsg().observe(this, { message ->
            showErrorAlert(getString(R.string.alert), message)
        })
    }

    private fun setClickListeners() {
        backView.setOnClickListener { onBackPressed() }
        // Checks run in order, and the first one that fails shows its snackbar and stops. For
        // example, a new password of "abc" with an empty confirm field is reported as too short,
        // not as missing confirmation.
        resetPasswordView.setOnClickListener {
            hideKeyboard()
            val oldPassword = oldPasswordEditText.text
            if (oldPassword.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.old_password_alert))
                return@setOnClickListener
            }
            val newPassword = newPasswordEditText.text
            if (newPassword.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.new_password_alert))
                return@setOnClickListener
            }

            // Counts characters: "abcde" (5) is rejected and "abcdef" (6) passes.
            if (newPasswordEditText.text.length < 6) {
                Utils.showSnackBar(it, getString(R.string.minimum_characters_password))
                return@setOnClickListener
            }

            val confirmNewPassword = confirmNewPasswordEditText.text
            if (confirmNewPassword.isNullOrEmpty()) {
                Utils.showSnackBar(it, getString(R.string.confirm_new_password_alert))
                return@setOnClickListener
            }

            // The comparison is exact and case-sensitive, so "Abc123" against "abc123" is
            // rejected.
            if (newPasswordEditText.text.toString() != confirmNewPasswordEditText.text.toString()) {
                Utils.showSnackBar(it, getString(R.string.passwords_do_not_match))
                return@setOnClickListener
            }

            // Nothing is returned here. The outcome reaches the screen only through the observers
            // set in initializeViewModels.
            profileViewModel.callResetPassword(
                ResetPasswordRequest(
                    oldPasswordEditText.text.toString(),
                    newPasswordEditText.text.toString(),
                    confirmNewPasswordEditText.text.toString()
                )
            )
        }
    }

    // Starts the forgot-password screen without finishing this one, so going back returns here.
    fun onForgetPasswordClick(view: View) {
        startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }
}
