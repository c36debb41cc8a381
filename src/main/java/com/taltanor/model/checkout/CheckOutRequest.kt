/*
 * Carries checkout form data, optional cart pricing and payment identifiers between Android
 * components by flattening them into a Parcel. writeToParcel emits fourteen values in constructor
 * order, and createFromParcel reads them back in that same order and passes them positionally, so
 * these three sequences must change together.
 */
package com.taltanor.model.checkout

import android.os.Parcel
import android.os.Parcelable
import com.taltanor.model.price.PriceResponse
import java.io.Serializable

/**
 * Defaults fill address, payment_status and charge_id when callers omit them, while stripe_token
 * and cartData may stay null.
 */
class CheckOutRequest(
    var firstName: String,
    var lastName: String,
    var email: String,
    var phone: String,
    var payment: String,
    var city: String,
    var postCode: String,
    var country: String,
    var address: String = "address",
    var payment_status: String = "incomplete",
    var subTotal: String,
    var cartData: PriceResponse? = null,
    var stripe_token: String? = null,
    var charge_id: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CheckOutRequest> {
        override fun createFromParcel(parcel: Parcel): CheckOutRequest {
            // Strings are asserted with !! because writeToParcel writes them from non-null
            // properties; only stripe_token, the thirteenth value, may come back null.
            return CheckOutRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as PriceResponse?,
                parcel.readString(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<CheckOutRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.firstName)
        parcel.writeString(this.lastName)
        parcel.writeString(this.email)
        parcel.writeString(this.phone)
        parcel.writeString(this.payment)
        parcel.writeString(this.city)
        parcel.writeString(this.postCode)
        parcel.writeString(this.country)
        parcel.writeString(this.address)
        parcel.writeString(this.payment_status)
        parcel.writeString(this.subTotal)
        // The cast requires cartData to be null or an object implementing Serializable, otherwise
        // it throws ClassCastException.
        parcel.writeSerializable(this.cartData as Serializable?)
        parcel.writeString(this.stripe_token)
        parcel.writeString(this.charge_id)
    }


}
