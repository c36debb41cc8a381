/*
 * Reads the guest flag off the UI thread, then on the UI thread shows guests a sign-in dialog. The
 * booking and chat actions in this package reuse the same dialog.
 */
package com.taltanor.ui.destinationDetail

import android.content.Intent
import com.taltanor.customDialog.DialogSignIn
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.BasicButtonClickListener
import com.taltanor.ui.auth.LoginActivity

suspend fun DetailsFragment.showSignInIfGuest() {
    if (!DataStorePreferences.getIsGuestUser()) {
       requireActivity().runOnUiThread {
            // Signed-in users need no prompt
        }
    } else {
        requireActivity().runOnUiThread {
            showSignInDialog()
        }
    }
}

fun DetailsFragment.showSignInDialog(){
    val listener = object : BasicButtonClickListener {
        override fun onPositiveButtonClick() {
            // The details activity is finished and the login screen is started in its place, so
            // backing out of login does not return here.
            requireActivity().finish()
            startActivity(
                Intent(
                    requireContext(),
                    LoginActivity::class.java
                )
            )
        }

        override fun onNegativeButtonClick() {

        }
    }

    DialogSignIn(requireContext(), listener).show()
}
