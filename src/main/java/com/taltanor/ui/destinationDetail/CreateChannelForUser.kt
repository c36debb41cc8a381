/*
 * For signed-in users, opens a chat channel between the current user and the destination's author.
 * Guests get the sign-in dialog instead. The stored values are read in the suspend call, and the
 * UI work is then posted to the main thread.
 */
package com.taltanor.ui.destinationDetail

import com.taltanor.db.DataStorePreferences
import com.taltanor.model.chat.CreateChannelRequest

suspend fun DetailsFragment.createChannelForUser() {
    if (DataStorePreferences.getIsGuestUser()) {
        requireActivity().runOnUiThread {
            showSignInDialog()
        }
    } else {
        // The user is read here, off the UI thread, so the runnable below only has to use the id
        // it captured.
        val userId = DataStorePreferences.getUser()?.id
        activity?.runOnUiThread {
            createChannel(userId)

        }
    }
}

private fun DetailsFragment.createChannel(userId: Int?) {
    chatViewModel.createChannelApiCall(
        request = CreateChannelRequest(
            from_user = userId!!,
            to_user = destinationObject.author?.id!!
        )
    )
}
