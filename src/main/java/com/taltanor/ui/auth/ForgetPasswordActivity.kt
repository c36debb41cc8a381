/*
 * Lets a user request a password reset by email. The send button checks the input, builds a
 * request and passes it to the auth view model. The view model's loading, error and success
 * streams then drive a spinner, an error alert and a confirmation dialog, and closing that dialog
 * ends the screen.
 */
package com.taltanor.ui.auth

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.taltanor.R
import com.taltanor.model.auth.ForgotPasswordRequest
import com.taltanor.ui.base.BaseActivity
import com.taltanor.util.Utils
import kotlinx.android.synthetic.main.activity_forget_password.*

class ForgetPasswordActivity : BaseActivity() {

    lateinit var authViewModel: AuthViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forget_password)
        sendView.setOnClickListener(View.OnClickListener { onBackPressed() })

        // Listeners are set before authViewModel is assigned; this works only because the field is
        // read inside the click callback, after onCreate finishes.
        clickListeners()
        initialViewModels()
    }

    private fun clickListeners() {
        sendView.setOnClickListener(View.OnClickListener {
            hideKeyboard()
            // Blank input is checked first so an empty field gets its own message instead of
            // failing the pattern.
            if (emailEditText.text.isNullOrBlank()) {
                Utils.showSnackBar(it, "Please enter email address")
            } else if (!emailEditText.text.toString().matches(getEmailPattern())) {
                Utils.showSnackBar(it, getString(R.string.valid_email_alert))
            } else {
                val request = ForgotPasswordRequest(emailEditText.text.toString())
                authViewModel.callForgotPassword(request)
            }
        })
    }

    private fun initialViewModels() {
        // Scoped to this activity, so a recreated activity gets the same view model and
        // repository.
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class.java)

        authViewModel.loadingState.observe(this) {
            if (!it) {
                hideLoading()
            } else {
                showLoading()
            }
        }

        authViewModel.errorMsg.observe(this) { msg ->
            showErrorAlert(getString(R.string.alert), msg)
        }

        authViewModel.successMsg.observe(this) {
            AlertDialog.Builder(this)
                .setTitle("Message")
                .setMessage(it)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    // Closing the activity only after the user confirms keeps the success message
                    // visible until dismissed.
                    finish()
                }
                .setIcon(R.drawable.ic_logo)
                .show()

        }
    }

    fun onBackButtonClick(view: View) {
        onBackPressed()
    }
}
