/*
 * Carries the five navigation arguments for the site-selection step and converts them to and from
 * a Bundle. toBundle writes each field under a key equal to its name, and fromBundle reads the
 * same keys back, so the two methods must stay in step. fromBundle rejects a missing key, or a
 * null string or cart value, with IllegalArgumentException instead of substituting a default.
 */
package com.taltanor.ui.bookingDetail.step3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.taltanor.model.price.PriceResponse
import java.io.Serializable

data class SelectSiteFragmentArgs(
  val checkIn: String,
  val checkOut: String,
  val propertyId: Int,
  val subTotal: String,
  val cartData: PriceResponse
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("checkIn", this.checkIn)
    result.putString("checkOut", this.checkOut)
    result.putInt("propertyId", this.propertyId)
    result.putString("subTotal", this.subTotal)
    // The cart is stored as Parcelable if PriceResponse implements that interface, and otherwise
    // as Serializable. The test is made on the class, so every instance takes the same branch.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectSiteFragmentArgs {
      // Sets the class loader first so that the Parcelable or Serializable cart value can be
      // rebuilt from the bundle.
      bundle.setClassLoader(SelectSiteFragmentArgs::class.java.classLoader)
      val __checkIn : String?
      if (bundle.containsKey("checkIn")) {
        __checkIn = bundle.getString("checkIn")
        if (__checkIn == null) {
          throw IllegalArgumentException("Argument \"checkIn\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkIn\" is missing and does not have an android:defaultValue")
      }
      val __checkOut : String?
      if (bundle.containsKey("checkOut")) {
        __checkOut = bundle.getString("checkOut")
        if (__checkOut == null) {
          throw IllegalArgumentException("Argument \"checkOut\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"checkOut\" is missing and does not have an android:defaultValue")
      }
      val __propertyId : Int
      if (bundle.containsKey("propertyId")) {
        // There is no null check here, because getInt returns a primitive; the containsKey test is
        // the only guard.
        __propertyId = bundle.getInt("propertyId")
      } else {
        throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
      }
      val __subTotal : String?
      if (bundle.containsKey("subTotal")) {
        __subTotal = bundle.getString("subTotal")
        if (__subTotal == null) {
          throw IllegalArgumentException("Argument \"subTotal\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"subTotal\" is missing and does not have an android:defaultValue")
      }
      val __cartData : PriceResponse?
      if (bundle.containsKey("cartData")) {
        if (Parcelable::class.java.isAssignableFrom(PriceResponse::class.java) ||
            Serializable::class.java.isAssignableFrom(PriceResponse::class.java)) {
          // bundle.get returns the stored object untyped. The cast to PriceResponse? lets a null
          // reach the check below, while a stored value of another type throws ClassCastException.
          __cartData = bundle.get("cartData") as PriceResponse?
        } else {
          throw UnsupportedOperationException(PriceResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__cartData == null) {
          throw IllegalArgumentException("Argument \"cartData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cartData\" is missing and does not have an android:defaultValue")
      }
      // Every local is non-null at this point, because each branch that could leave one null has
      // already thrown.
      return SelectSiteFragmentArgs(__checkIn, __checkOut, __propertyId, __subTotal, __cartData)
    }
  }
}
