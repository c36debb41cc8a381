/*
 * Carries the seven navigation arguments of the booking overview screen between a Bundle and a
 * typed object. toBundle writes each property under a fixed string key, and fromBundle reads the
 * same keys back, so the two sides must stay in step: renaming a key on one side makes fromBundle
 * throw for that argument. Every argument is required with no default, and a missing key, or a
 * null array or string, aborts construction with IllegalArgumentException.
 */
package com.taltanor.ui.bookingDetail.step2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.taltanor.model.destination.ExtraService

/**
 * Because extraServices is an Array, the data-class equals and hashCode compare it by reference,
 * not by content.
 */
data class BookingDetailsOverviewFragmentArgs(
    val extraServices: Array<ExtraService>,
    val propertyId: Int,
    val checkIn: String,
    val checkOut: String,
    val adults: Int,
    val children: Int,
    val infants: Int
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
            // The services are stored as one Parcelable array under "extraServices", which
            // fromBundle reads back with getParcelableArray and casts element by element.
            result.putParcelableArray("extraServices", this.extraServices as Array<Parcelable>)
        result.putInt("propertyId", this.propertyId)
        result.putString("checkIn", this.checkIn)
        result.putString("checkOut", this.checkOut)
        result.putInt("adults", this.adults)
        result.putInt("children", this.children)
        result.putInt("infants", this.infants)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingDetailsOverviewFragmentArgs {
            // Sets the class loader so the bundle can find the ExtraService class when
            // getParcelableArray unmarshals the stored elements.
            bundle.classLoader = BookingDetailsOverviewFragmentArgs::class.java.classLoader
            val __extraServices : Array<ExtraService>
            if (bundle.containsKey("extraServices")) {
                val __array = bundle.getParcelableArray("extraServices")
                if (__array != null) {
                    // Each element is cast on its own, so an element that is not an ExtraService
                    // throws ClassCastException instead of IllegalArgumentException.
                    __extraServices = __array.map {
                        it as ExtraService
                    }.toTypedArray()
                } else {
                    throw IllegalArgumentException("Argument \"extraServices\" is marked as non-null but was passed a null value.")
                }
            } else {
              throw IllegalArgumentException("Required argument \"extraServices\" is missing and does not have an android:defaultValue")
            }
            val __propertyId : Int
            if (bundle.containsKey("propertyId")) {
                // containsKey is checked first because getInt returns 0 for an absent key, which
                // would otherwise pass silently as property id 0.
                __propertyId = bundle.getInt("propertyId")
            } else {
              throw IllegalArgumentException("Required argument \"propertyId\" is missing and does not have an android:defaultValue")
            }
            val __checkIn : String
            if (bundle.containsKey("checkIn")) {
                // A key that is present but holds null is reported with its own message through
                // the elvis throw, separate from the missing-key case below.
                __checkIn = bundle.getString("checkIn") ?:
                        throw IllegalArgumentException("Argument \"checkIn\" is marked as non-null but was passed a null value.")
            } else {
              throw IllegalArgumentException("Required argument \"checkIn\" is missing and does not have an android:defaultValue")
            }
            val __checkOut : String
            if (bundle.containsKey("checkOut")) {
                __checkOut = bundle.getString("checkOut") ?:
                        throw IllegalArgumentException("Argument \"checkOut\" is marked as non-null but was passed a null value.")
            } else {
              throw IllegalArgumentException("Required argument \"checkOut\" is missing and does not have an android:defaultValue")
            }
            val __adults : Int
            // The three guest counts are required like the other arguments, and no range is
            // checked, so a negative count is accepted as given.
            if (bundle.containsKey("adults")) {
                __adults = bundle.getInt("adults")
            } else {
              throw IllegalArgumentException("Required argument \"adults\" is missing and does not have an android:defaultValue")
            }
            val __children : Int
            if (bundle.containsKey("children")) {
                __children = bundle.getInt("children")
            } else {
              throw IllegalArgumentException("Required argument \"children\" is missing and does not have an android:defaultValue")
            }
            val __infants : Int
            if (bundle.containsKey("infants")) {
                __infants = bundle.getInt("infants")
            } else {
              throw IllegalArgumentException("Required argument \"infants\" is missing and does not have an android:defaultValue")
            }
            // Checks run in declaration order, so when several keys are missing only the first
            // one, for example extraServices before propertyId, is reported.
            return BookingDetailsOverviewFragmentArgs(__extraServices, __propertyId, __checkIn, __checkOut, __adults, __children, __infants)
        }
    }
}
