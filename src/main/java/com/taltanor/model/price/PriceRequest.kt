/*
 * Carries the inputs for a price lookup: property, check-in and check-out, guest counts and
 * optional extra services. It lets Android pass the request between components as a Parcelable
 * through the paired write and read methods.
 */
package com.taltanor.model.price

import android.os.Parcel
import android.os.Parcelable

data class PriceRequest(
    var property_id: Int,
    var check_in: String,
    var check_out: String,
    var number_adult: Int,
    var number_children: Int,
    var number_infants: Int,
    var extra_services: String?= null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PriceRequest> {
        override fun createFromParcel(parcel: Parcel): PriceRequest {
            // Reads the fields in exactly the order writeToParcel wrote them. The two date strings
            // are asserted non-null, so a null there throws, while extra_services may come back
            // null.
            return PriceRequest(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PriceRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(property_id)
        parcel.writeString(check_in)
        parcel.writeString(check_out)
        parcel.writeInt(number_adult)
        parcel.writeInt(number_children)
        parcel.writeInt(number_infants)
        parcel.writeString(extra_services)
    }
}
