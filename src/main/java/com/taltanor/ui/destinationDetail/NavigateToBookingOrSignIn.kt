/*
 * Sends a signed-in user to booking details and shows guests the sign-in dialog. The destination
 * is handed over through a shared static holder rather than through navigation arguments.
 */
package com.taltanor.ui.destinationDetail

import android.view.View
import androidx.navigation.findNavController
import com.taltanor.db.DataStorePreferences
import com.taltanor.util.PassingData

suspend fun DetailsFragment.navigateToBookingOrSignIn(view: View) {
    if (!DataStorePreferences.getIsGuestUser()) {
        requireActivity().runOnUiThread {
            // This is set before navigating so that the booking screen can read the destination
            // when it starts.
            PassingData.destination = destinationObject
            view.findNavController().navigate(
                DetailsFragmentDirections.actionDetailsFragmentToBookingDetailsActivity()
            )
        }
    } else {
        requireActivity().runOnUiThread {
            showSignInDialog()
        }
    }
}
