/*
 * Creates the navigation actions that leave the details screen. Two actions carry no arguments.
 * The other two put their values into a Bundle under fixed keys, which the receiving screens read
 * by the same names. Callers reach these only through the companion factories, because the
 * constructor and argument classes are private.
 */
package com.taltanor.ui.destinationDetail

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltanor.R

class DetailsFragmentDirections private constructor() {
    private data class ActionDetailsFragmentToGalleryFragment(
        val images: Array<String>,
        val galleryTitle: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailsFragment_to_galleryFragment

        /**
         * Each call builds a fresh Bundle, and the keys "images" and "galleryTitle" must match the
         * gallery destination's argument names.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putStringArray("images", this.images)
            result.putString("galleryTitle", this.galleryTitle)
            return result
        }
    }

    private data class ActionDetailsFragmentToAskQuestionHostFragment(
        val propertyId: String,
        val partnerId: String,
        val vendorName: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_detailsFragment_to_askQuestionHostFragment

        /**
         * These three keys must match the ask-question destination's argument names, and every
         * value is a non-null string.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("propertyId", this.propertyId)
            result.putString("partnerId", this.partnerId)
            result.putString("vendorName", this.vendorName)
            return result
        }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
         */
        fun actionDetailsFragmentToReviewsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_detailsFragment_to_reviewsFragment)

        fun actionDetailsFragmentToGalleryFragment(images: Array<String>, galleryTitle: String): NavDirections =
            ActionDetailsFragmentToGalleryFragment(images, galleryTitle)

        fun actionDetailsFragmentToAskQuestionHostFragment(
            propertyId: String,
            partnerId: String,
            vendorName: String
        ): NavDirections = ActionDetailsFragmentToAskQuestionHostFragment(propertyId, partnerId,
                vendorName)

        fun actionDetailsFragmentToBookingDetailsActivity(): NavDirections =
            ActionOnlyNavDirections(R.id.action_detailsFragment_to_bookingDetailsActivity)
    }
}
