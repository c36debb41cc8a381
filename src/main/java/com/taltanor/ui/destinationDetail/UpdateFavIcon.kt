/*
 * Reads the guest flag, then on the UI thread hides the bookmark for guests or sets its selected
 * state from the destination.
 */
package com.taltanor.ui.destinationDetail

import android.view.View
import android.widget.ImageView
import com.taltanor.R
import com.taltanor.db.DataStorePreferences

suspend fun DetailsFragment.updateFavIcon() {
    val isGuest = DataStorePreferences.getIsGuestUser()
    requireActivity().runOnUiThread {
        val bookMark = view?.findViewById<ImageView>(R.id.bookmarkView) as ImageView

        if (isGuest) {
            bookMark.visibility = View.INVISIBLE
        } else {
            // An is_like value of 1 selects the icon, and any other value, such as 0, clears it.
            if (destinationObject.is_like == 1) {
                bookMark.isSelected = true
            } else {
                bookMark.isSelected = false
            }
        }
    }
}
