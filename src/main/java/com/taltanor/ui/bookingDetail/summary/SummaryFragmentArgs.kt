/*
 * Converts the single required checkout request argument of the summary screen between a Bundle
 * and a typed object. toBundle stores it under the "checkoutRequest" key as Parcelable or
 * Serializable, depending on which interface CheckOutRequest implements. fromBundle reads that
 * same key back and rejects a missing or null value.
 */
package com.taltanor.ui.bookingDetail.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.taltanor.model.checkout.CheckOutRequest
import java.io.Serializable

data class SummaryFragmentArgs(
 val checkoutRequest: CheckOutRequest

) : NavArgs {
 @Suppress("CAST_NEVER_SUCCEEDS")
 fun toBundle(): Bundle {
  val result = Bundle()
  // Parcelable is checked first, so a type that implements both interfaces is stored as
  // Parcelable.
  if (Parcelable::class.java.isAssignableFrom(CheckOutRequest::class.java)) {
   result.putParcelable("checkoutRequest", this.checkoutRequest as Parcelable)
  } else if (Serializable::class.java.isAssignableFrom(CheckOutRequest::class.java)) {
   result.putSerializable("checkoutRequest",
    this.checkoutRequest as Serializable)
  } else {
   throw UnsupportedOperationException(CheckOutRequest::class.java.name +
     " must implement Parcelable or Serializable or must be an Enum.")
  }
  return result
 }

 companion object {
  @JvmStatic
  fun fromBundle(bundle: Bundle): SummaryFragmentArgs {
   // The class loader is set so that the bundle can unmarshal the app's own CheckOutRequest class.
   bundle.classLoader = SummaryFragmentArgs::class.java.classLoader
   val __checkoutRequest : CheckOutRequest?
   if (bundle.containsKey("checkoutRequest")) {
    if (Parcelable::class.java.isAssignableFrom(CheckOutRequest::class.java) ||
      Serializable::class.java.isAssignableFrom(CheckOutRequest::class.java)) {
     __checkoutRequest = bundle.get("checkoutRequest") as CheckOutRequest?
    } else {
     throw UnsupportedOperationException(CheckOutRequest::class.java.name +
       " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A present key holding null is rejected, just as a missing key is rejected below.
    if (__checkoutRequest == null) {
     throw IllegalArgumentException("Argument \"checkoutRequest\" is marked as non-null but was passed a null value.")
    }
   } else {
    throw IllegalArgumentException("Required argument \"checkoutRequest\" is missing and does not have an android:defaultValue")
   }
   return SummaryFragmentArgs(__checkoutRequest)
  }
 }
}
