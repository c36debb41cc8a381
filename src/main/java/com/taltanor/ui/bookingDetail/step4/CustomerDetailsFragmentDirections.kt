/*
 * Builds the navigation request from the customer details screen to the payment details screen,
 * carrying a CheckOutRequest. The companion factory wraps the request in a private NavDirections
 * that pairs the graph action id with a bundle holding the request under "checkoutRequest", the
 * key PaymentDetailsFragmentArgs.fromBundle reads back.
 */
package com.taltanor.ui.bookingDetail.step4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.taltanor.R
import com.taltanor.model.checkout.CheckOutRequest
import java.io.Serializable

class CustomerDetailsFragmentDirections private constructor() {
  private data class ActionCustomerDetailsFragmentToPaymentDetailsFragment(
    val checkoutRequest: CheckOutRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_customerDetailsFragment_to_paymentDetailsFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type with both is stored as a Parcelable.
        // A type with neither fails here, when the arguments are built, not when the action is
        // created.
        if (Parcelable::class.java.isAssignableFrom(CheckOutRequest::class.java)) {
          result.putParcelable("checkoutRequest", this.checkoutRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckOutRequest::class.java)) {
          result.putSerializable("checkoutRequest", this.checkoutRequest as Serializable)
        } else {
          throw UnsupportedOperationException(CheckOutRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionCustomerDetailsFragmentToPaymentDetailsFragment(checkoutRequest: CheckOutRequest):
        NavDirections = ActionCustomerDetailsFragmentToPaymentDetailsFragment(checkoutRequest)
  }
}
