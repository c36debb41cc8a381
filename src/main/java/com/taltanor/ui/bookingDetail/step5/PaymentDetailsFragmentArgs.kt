/*
 * Holds the CheckOutRequest argument of the payment details screen and converts it to and from a
 * Bundle. toBundle writes the request under "checkoutRequest". fromBundle reads that key back and
 * throws on a missing key or a null value, so a PaymentDetailsFragmentArgs built from a bundle
 * holds a non-null request.
 */
package com.taltanor.ui.bookingDetail.step5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.taltanor.model.checkout.CheckOutRequest
import java.io.Serializable

data class PaymentDetailsFragmentArgs(
  val checkoutRequest: CheckOutRequest
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentDetailsFragmentArgs {
      // The class loader is set before reading so that the stored Parcelable or Serializable can
      // be resolved to the app's CheckOutRequest class.
      bundle.classLoader = PaymentDetailsFragmentArgs::class.java.classLoader
      val __checkoutRequest : CheckOutRequest?
      if (bundle.containsKey("checkoutRequest")) {
        if (Parcelable::class.java.isAssignableFrom(CheckOutRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckOutRequest::class.java)) {
          // One read serves both storage forms, because Bundle.get returns the stored object
          // whichever put method wrote it. The cast throws if the key holds an object of another
          // type.
          __checkoutRequest = bundle.get("checkoutRequest") as CheckOutRequest?
        } else {
          throw UnsupportedOperationException(CheckOutRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__checkoutRequest == null) {
          throw IllegalArgumentException("Argument \"checkoutRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkoutRequest\" is missing and does not have an android:defaultValue")
      }
      return PaymentDetailsFragmentArgs(__checkoutRequest)
    }
  }
}
