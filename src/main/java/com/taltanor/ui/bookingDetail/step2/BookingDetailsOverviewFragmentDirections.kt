/*
 * Builds the navigation action that leads from the booking overview screen to the site selection
 * screen. The private constructors leave the companion factory as the only way to get the action.
 * Callers receive it as NavDirections, from which the navigation library reads the action id and
 * the argument Bundle.
 */
package com.taltanor.ui.bookingDetail.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.taltanor.R
import com.taltanor.model.price.PriceResponse
import java.io.Serializable

class BookingDetailsOverviewFragmentDirections private constructor() {
    companion object {
        fun actionBookingDetailsOverviewFragmentToSelectSiteFragment(
            checkIn: String,
            checkOut: String,
            propertyId: Int,
            subTotal: String,
            cartData: PriceResponse
        ): NavDirections = ActionBookingDetailsOverviewFragmentToSelectSiteFragment(checkIn,
                checkOut, propertyId, subTotal, cartData)
    }

    /**
     * Being a data class, two actions built with equal arguments compare equal.
     */
    private data class ActionBookingDetailsOverviewFragmentToSelectSiteFragment(
        val checkIn: String,
        val checkOut: String,
        val propertyId: Int,
        val subTotal: String,
        val cartData: PriceResponse
    ) : NavDirections {
        /**
         * The id must name an action in the navigation graph that starts at the booking overview
         * destination.
         */
        override fun getActionId(): Int = R.id.action_bookingDetailsOverviewFragment_to_selectSiteFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // These keys must match the argument names that the site selection screen reads.
            result.putString("checkIn", this.checkIn)
            result.putString("checkOut", this.checkOut)
            result.putInt("propertyId", this.propertyId)
            result.putString("subTotal", this.subTotal)
            // The branch is chosen at runtime from PriceResponse's type. If it implements both
            // interfaces, Parcelable is used, and Serializable is the fallback. A type that
            // implements neither makes every call throw UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PriceResponse::class.java)) {
                result.putParcelable("cartData", this.cartData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PriceResponse::class.java)) {
                result.putSerializable("cartData", this.cartData as Serializable)
            } else {
                throw UnsupportedOperationException(PriceResponse::class.java.name + " must" +
                        " implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
