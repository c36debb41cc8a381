/*
 * Builds the two navigation requests that leave the payment details screen: one to the summary
 * screen carrying a CheckOutRequest, and one to the success screen with no arguments. The
 * companion functions are the only way to get them, since the outer class has a private
 * constructor and the summary action class is private.
 */
package com.taltanor.ui.bookingDetail.step5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltanor.R
import com.taltanor.model.checkout.CheckOutRequest
import java.io.Serializable

class PaymentDetailsFragmentDirections private constructor() {
  private data class ActionPaymentDetailsFragmentToSummaryFragment(
    val checkoutRequest: CheckOutRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_paymentDetailsFragment_to_summaryFragment

    /**
     * The request is stored under "checkoutRequest", with the same Parcelable-then-Serializable
     * choice as the customer details directions.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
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
    /**
     * ActionOnlyNavDirections carries only the action id and gives an empty arguments bundle.
     */
    public fun actionPaymentDetailsFragmentToSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_paymentDetailsFragment_to_successFragment)

    public fun actionPaymentDetailsFragmentToSummaryFragment(checkoutRequest: CheckOutRequest):
        NavDirections = ActionPaymentDetailsFragmentToSummaryFragment(checkoutRequest)
  }
}
