/*
 * Holds the typed arguments of the customer-details screen and converts them to and from a Bundle,
 * using the keys subTotal and cartData that SelectSiteFragmentDirections writes.
 */
package com.taltanor.ui.bookingDetail.step4

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.taltanor.model.price.PriceResponse
import java.io.Serializable

data class CustomerDetailsFragmentArgs(
    val subTotal: String,
    val cartData:PriceResponse
) : NavArgs {
    /**
     * Writes the same layout as the navigation action; the cartData branch depends only on
     * PriceResponse's declared interfaces, and a type that is neither Parcelable nor Serializable
     * throws.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("subTotal", this.subTotal)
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
        fun fromBundle(bundle: Bundle): CustomerDetailsFragmentArgs {
            // Sets the class loader so the Bundle can unmarshal the app's PriceResponse class when
            // reading cartData.
            bundle.setClassLoader(CustomerDetailsFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, with
            // different messages, so both arguments are required and non-null.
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
                    // Bundle.get returns whichever parcelable or serializable was stored, and the
                    // cast fails with ClassCastException if another type sits under this key.
                    __cartData = bundle.get("cartData") as PriceResponse?
                    if (__cartData == null) {
                        throw IllegalArgumentException("Argument \"cartData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PriceResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cartData\" is missing and does not have an android:defaultValue")
            }
            // Only reached when both values have passed every check.
            return CustomerDetailsFragmentArgs(__subTotal, __cartData)
        }
    }
}
