/*
 * A stateless favourite sender and a guest sign-in handler; the second holds the fragment it acts
 * on.
 */
package com.taltanor.ui.filter

import android.content.Intent
import androidx.fragment.app.Fragment
import com.taltanor.listener.BasicButtonClickListener
import com.taltanor.listener.FavouriteItemClickListener
import com.taltanor.model.favourtite.FavouriteRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.favourite.FavouriteRepository

/**
 * Sends a result row's new like state to the favourite API. The bookmark has already flipped in
 * the row, so the outcome is not shown.
 */
class FavouriteClickListener : FavouriteItemClickListener {
    override fun onItemClick(userId: Int, propertyId: Int, isLike: Int, position: Int) {
        // A new repository for each tap; the request's result is not observed here.
        FavouriteRepository().favouriteApiCall(FavouriteRequest(userId, propertyId, isLike))
    }
}

/**
 * Sign-in prompt for a guest: sign in closes the filters screen and opens the login screen.
 */
class DialogSignInListener(private val fragment: Fragment) : BasicButtonClickListener {
    override fun onPositiveButtonClick() {
        // Finishing first still lets the fragment start the login screen in the same call, and
        // pressing back from login then skips the filters screen.
        fragment.requireActivity().finish()
        fragment.startActivity(Intent(fragment.requireContext(), LoginActivity::class.java))
    }

    override fun onNegativeButtonClick() {
    }
}
