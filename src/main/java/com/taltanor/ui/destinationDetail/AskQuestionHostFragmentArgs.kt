/*
 * Holds the three required navigation arguments of the ask-question screen as NavArgs. toBundle
 * writes them under the keys the fragment reads, and fromBundle rebuilds the object from such a
 * bundle, throwing IllegalArgumentException when any key is absent or maps to null.
 */
package com.taltanor.ui.destinationDetail

import android.os.Bundle
import androidx.navigation.NavArgs

data class AskQuestionHostFragmentArgs(
    val propertyId: String,
    val partnerId: String,
    val vendorName: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("propertyId", this.propertyId)
        result.putString("partnerId", this.partnerId)
        result.putString("vendorName", this.vendorName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AskQuestionHostFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = AskQuestionHostFragmentArgs::class.java.classLoader
            // Each argument gets two checks with different messages: a present key holding null,
            // and an absent key; for example a bundle holding only propertyId fails at the
            // partnerId check with the "missing" message.
            val __propertyId : String?
            if (bundle.containsKey("propertyId")) {
                __propertyId = bundle.getString("propertyId")
                if (__propertyId == null) {
                    throw IllegalArgumentException("Argument \"propertyId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
            }
            val __partnerId : String?
            if (bundle.containsKey("partnerId")) {
                __partnerId = bundle.getString("partnerId")
                if (__partnerId == null) {
                    throw IllegalArgumentException("Argument \"partnerId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"partnerId\" is missing and does not have an android:defaultValue")
            }
            val __vendorName : String?
            if (bundle.containsKey("vendorName")) {
                __vendorName = bundle.getString("vendorName")
                if (__vendorName == null) {
                    throw IllegalArgumentException("Argument \"vendorName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vendorName\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed in declaration order, propertyId, partnerId, vendorName, so the
            // positional constructor call lines up.
            return AskQuestionHostFragmentArgs(__propertyId, __partnerId, __vendorName)
        }
    }
}
