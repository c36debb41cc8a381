/*
 * Builds the navigation action from the success screen to the summary screen and carries a
 * checkout request along with it. Callers can only get an instance through the companion factory.
 * The private data class holds the request and turns it into a Bundle when navigation asks for the
 * arguments.
 */
package com.taltanor.ui.bookingDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.taltanor.R
import com.taltanor.model.checkout.CheckOutRequest
import java.io.Serializable

class SuccessFragmentDirections private constructor() {
  private data class ActionSuccessFragmentToSummaryFragment(
    val checkoutRequest: CheckOutRequest
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_successFragment_to_summaryFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The type check runs each time the arguments are built, and Parcelable wins if
        // CheckOutRequest implements both interfaces. If it implements neither, the exception is
        // thrown here, not when the action is created.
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
    fun actionSuccessFragmentToSummaryFragment(checkoutRequest: CheckOutRequest):
        NavDirections = ActionSuccessFragmentToSummaryFragment(checkoutRequest)
  }
}
