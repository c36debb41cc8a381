/*
 * Builds the navigation action from the site-selection screen to the customer-details screen. It
 * packs a subtotal string and a PriceResponse cart into the argument Bundle under the keys that
 * CustomerDetailsFragmentArgs.fromBundle reads back.
 */
package com.taltanor.ui.bookingDetail.step3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.taltanor.R
import com.taltanor.model.price.PriceResponse
import java.io.Serializable

class SelectSiteFragmentDirections private constructor() {
    private data class ActionSelectSiteFragmentToCustomerDetailsFragment(
        val subTotal: String,
        val cartData: PriceResponse
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_selectSiteFragment_to_customerDetailsFragment
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("subTotal", this.subTotal)
            // The check is on the declared class, not on the instance, so every call takes the
            // same branch; Parcelable wins if PriceResponse implements both.
            if (Parcelable::class.java.isAssignableFrom(PriceResponse::class.java)) {
                result.putParcelable("cartData", this.cartData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PriceResponse::class.java)) {
                result.putSerializable("cartData", this.cartData as Serializable)
            } else {
                throw UnsupportedOperationException(PriceResponse::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Returns the private class typed as NavDirections, so callers can only reach it through
         * this factory.
         */
        fun actionSelectSiteFragmentToCustomerDetailsFragment(subTotal: String, cartData: PriceResponse): NavDirections = ActionSelectSiteFragmentToCustomerDetailsFragment(subTotal, cartData)
    }
}
