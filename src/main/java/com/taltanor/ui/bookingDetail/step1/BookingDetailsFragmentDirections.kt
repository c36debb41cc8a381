/*
 * Builds the navigation action from the booking details screen to the booking details overview. It
 * carries the chosen extra services, the property id, the check-in and check-out strings and the
 * adult, child and infant counts. The companion factory is the only way to create it. When
 * navigation reads the arguments, the private data class writes each value into a Bundle under its
 * own key.
 */
package com.taltanor.ui.bookingDetail.step1

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.taltanor.R
import com.taltanor.model.destination.ExtraService

class BookingDetailsFragmentDirections private constructor() {
  /**
   * As a data class, its equality compares extraServices by array reference, not by array
   * contents.
   */
  private data class
      ActionBookingDetailsFragmentToBookingDetailsOverviewFragment(
    val extraServices: Array<ExtraService>,
    val propertyId: Int,
    val checkIn: String,
    val checkOut: String,
    val adults: Int,
    val children: Int,
    val infants: Int
  ) : NavDirections {
    override fun getActionId(): Int =
        R.id.action_bookingDetailsFragment_to_bookingDetailsOverviewFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The array cast succeeds only if ExtraService implements Parcelable; otherwise it throws
        // ClassCastException when the arguments are built.
        result.putParcelableArray("extraServices", this.extraServices as Array<Parcelable>)
        result.putInt("propertyId", this.propertyId)
        result.putString("checkIn", this.checkIn)
        result.putString("checkOut", this.checkOut)
        result.putInt("adults", this.adults)
        result.putInt("children", this.children)
        result.putInt("infants", this.infants)
        return result
      }
  }

  companion object {
    fun actionBookingDetailsFragmentToBookingDetailsOverviewFragment(
      extraServices: Array<ExtraService>,
      propertyId: Int,
      checkIn: String,
      checkOut: String,
      adults: Int,
      children: Int,
      infants: Int
    ): NavDirections =
        ActionBookingDetailsFragmentToBookingDetailsOverviewFragment(
            extraServices,
            propertyId, checkIn, checkOut, adults, children, infants)
  }
}
