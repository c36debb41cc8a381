/*
 * Runs a two-step phone sign-in screen. In step zero the user enters a nine-character local
 * number, and in step one an SMS code. Submitting the number joins it to the country-code text and
 * asks Firebase phone auth to send a code; the callbacks object stores the returned verification
 * ID and resend token and switches to step one. Submitting the code builds a credential from the
 * stored ID, signs in, refreshes the ID token, then passes the pending user's id and full phone to
 * the view model, whose success state opens the main screen. STEP_NUM records which step is
 * visible and decides what the back button does.
 */
package com.taltanor.ui.auth

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.helper.Pinview
import com.taltanor.model.auth.ActivateUserRequest
import com.taltanor.ui.base.BaseActivity
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.PassingData
import com.taltanor.util.Utils

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_phone_verification.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneVerificationActivity : BaseActivity() {

    companion object{
        private const val TAG = "PhoneVerificationTags"
        /**
         * Held in the companion object, so every instance of this activity shares it and it
         * outlives any single instance; 0 means number entry, 1 means code entry.
         */
        private var STEP_NUM = 0
    }

    private lateinit var auth: FirebaseAuth
    private lateinit var authViewModel: AuthViewModel
    /**
     * Set only in onCodeSent; while it is null, a resend request is built without a forcing token.
     */
    private var resendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * Filled by onCodeSent and read by the code button when it builds the credential.
     */
    private var storedVerificationId: String = ""
    /**
     * Local number last submitted for an SMS; sendCode compares against it to avoid re-sending for
     * an unchanged number, and onVerificationFailed clears it.
     */
    var oldPhone: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_verification)

        // Initialize Firebase Auth
        auth = FirebaseAuth.getInstance()

        initializeViewModels()
        setupListeners()
    }

    private fun initializeViewModels() {
        authViewModel = ViewModelProvider(this)[AuthViewModel::class.java]

        // The view model drives the shared progress indicator, the move to the main screen and
        // error alerts titled with the alert string.
        authViewModel.loadingState.observe(this) {
            if (it) showLoading() else hideLoading()
        }

        authViewModel.successState.observe(this) {
            if (it) openMainActivity()
        }

        authViewModel.errorMsg.observe(this) {
            showErrorAlert(getString(R.string.alert),it)
        }
    }

    private fun setupListeners() {
        backView.setOnClickListener { customBackPress() }

        // onBackPressed is overridden to customBackPress, so from step one this returns to number
        // entry instead of closing the screen.
        editPhoneNumberView.setOnClickListener { onBackPressed() }
        resendCodeView.setOnClickListener{
            // Selection works as an enable flag: it is cleared at the start of every sendCode and
            // set again only by onCodeAutoRetrievalTimeOut.
            if(resendCodeView.isSelected)
                sendCode(resend = true)
        }

        sendPhoneView.setOnClickListener {
            if (it.isSelected) sendCodeAndChangeUI()
        }

        sendCodeView.setOnClickListener {
            // The pin listener below selects this view only when the pin view holds exactly
            // PIN_LENGTH characters.
            if (!it.isSelected) return@setOnClickListener
            val code = codeView.value
            val credential = PhoneAuthProvider.getCredential(storedVerificationId, code)
            signInWithPhoneAuthCredential(credential)
            hideKeyboard()
        }

        codeView.setPinViewEventListener { _, _ ->
            sendCodeView.isSelected = (codeView.value.length == Pinview.PIN_LENGTH)
        }

        phoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enables the number button for exactly nine characters only; eight or ten leave
                // it unselected.
                sendPhoneView.isSelected = s!!.length == 9
            }
        })
    }

    private fun openLoginActivity() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    private fun openMainActivity() {
        // The guest flag is written on a detached IO coroutine, so starting MainActivity and
        // finishing do not wait for it; setFlags(0) clears any flags on the intent.
        CoroutineScope(Dispatchers.IO).launch { DataStorePreferences.setIsGuestUser(false) }
        startActivity(Intent(this, MainActivity::class.java).setFlags(0))
        finish()
    }

    private fun sendCodeAndChangeUI() {
        hideKeyboard()
        showLoading()
        sendCode()
    }

    private fun sendCode(resend: Boolean = false) {
        resendCodeView.isSelected = false
        // A new SMS is requested on resend, or when the number differs from the last one
        // submitted. Otherwise the user is offered the code already sent.
        if (resend || oldPhone != phoneEditText.text.toString()) {
            oldPhone = phoneEditText.text.toString()
            // The full number is the country-code text followed directly by the local digits, e.g.
            // "+1" and "555123456" give "+1555123456".
            val phoneNumber: String = textViewCcp.text.toString() + phoneEditText.text
            val options = PhoneAuthOptions.newBuilder(auth)
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(30L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this)                 // Activity (for callback binding)
                .setCallbacks(callbacks)          // OnVerificationStateChangedCallbacks
                .apply { if (resend) resendToken?.let { setForceResendingToken(it) } }
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        } else {
            // "Edit" just hides loading and stays on step zero; "Continue" moves to step one and
            // relies on the verification ID already stored.
            AlertDialog.Builder(activity).setTitle("Message")
                .setMessage("You have not edited your phone number. Please use the verification code sent to this number.")
                .setPositiveButton(
                    "Edit"
                ) { dialog, _ ->
                    hideLoading()
                    dialog.dismiss()
                }
                .setNegativeButton("Continue") { dialog, _ ->
                    STEP_NUM = 1
                    showStepOneUI()
                    hideLoading()
                    dialog.dismiss()
                }.setIcon(R.drawable.ic_logo).show()
        }
    }

    /**
     * Firebase invokes these callbacks bound to this activity. onVerificationCompleted only logs,
     * so automatic verification does not sign the user in and the code must still be entered.
     */
    private val callbacks = object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            Log.d(TAG, "onVerificationCompleted:$credential")

        }

        override fun onVerificationFailed(e: FirebaseException) {
            // This callback is invoked in an invalid request for verification is made,
            // for instance if the the phone number format is not valid.
            Log.w(TAG, "onVerificationFailed", e)
            // No code was sent, so the same number may be submitted again.
            oldPhone = ""

            // Only the text before the first period of the message is shown, e.g. "Invalid format.
            // Try again" becomes "Invalid format".
            showErrorAlert(getString(R.string.alert),e.localizedMessage.toString().split(".")[0])
            hideLoading()
        }

        override fun onCodeSent(verificationId: String, token: PhoneAuthProvider.ForceResendingToken) {
            Log.d(TAG, "onCodeSent:$verificationId")
            // Save verification ID and resending token
            storedVerificationId = verificationId
            resendToken = token
            STEP_NUM = 1
            showStepOneUI()
            hideLoading()
        }

        // Fires after the 30-second timeout set in sendCode and makes resend selectable.
        override fun onCodeAutoRetrievalTimeOut(verificationId: String) {
            super.onCodeAutoRetrievalTimeOut(verificationId)
            resendCodeView.isSelected = true
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showStepOneUI() {
        // The text repeats whatever country code and number are in the fields at this moment.
        descView.text = "We've send your verification code to \n ${textViewCcp.text} ${phoneEditText.text}"
        stepZero.visibility = View.GONE
        stepOne.visibility = View.VISIBLE

        codeView.requestFocus()
        hideKeyboard()
    }
    private fun showStepZeroUI() {
        hideKeyboard()
        stepOne.visibility = View.GONE
        stepZero.visibility = View.VISIBLE
    }

    private fun customBackPress() {
        // A STEP_NUM other than 0 or 1 makes back do nothing.
        when (STEP_NUM) {
            0 -> finish()
            1 -> {
                STEP_NUM = 0
                showStepZeroUI()
            }
        }
    }

    override fun onBackPressed() {
        customBackPress()
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        showLoading()
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithCredential:success")

                    // If the result has no user, no token is requested and nothing follows except
                    // hiding loading.
                    val user = task.result?.user
                    user?.getIdToken(true)?.let {
                        it.addOnCompleteListener { tokenTask ->
                            if (tokenTask.isSuccessful) {
                                CoroutineScope(Dispatchers.IO).launch {
                                    DataStorePreferences.setFirebaseKey(user.uid)
                                }

                                // PassingData.unactivatedUser must be set before this sign-in
                                // succeeds, or the non-null assertion throws inside the listener.
                                val uid = PassingData.unactivatedUser!!.id.toString()
                                val phone = "${textViewCcp.text}${phoneEditText.text}"

                                authViewModel.callVerifyUser(ActivateUserRequest(uid, phone))
                            } else {
                                Utils.showSnackBar(root,"Cannot get Firebase Key")
                            }
                        }
                    }

                } else {
                    // Sign in failed
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    if (task.exception is FirebaseAuthInvalidCredentialsException) {
                        // The verification code entered was invalid
                        Utils.showSnackBar(root,"The verification code entered was invalid")
                    }
                }
                // Runs once the sign-in task completes, usually before the token task finishes;
                // loadingState from the view model then covers the activation call.
                hideLoading()
            }
    }

}
