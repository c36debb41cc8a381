/*
 * Each extra travels two ways: Gson fills it from JSON, and the Parcelable pair writes and reads
 * all five fields, the local isChecked included, in one fixed order.
 */
package com.taltanor.model.destination

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An optional paid extra of a property. Parcelable for the booking navigation arguments and
 * Serializable because Destination is; both forms carry every field.
 */
class ExtraService : Parcelable, Serializable {
    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * The price for the whole stay, as text, e.g. "15".
     */
    @SerializedName("price")
    @Expose
    var price: String? = null

    /**
     * "on" when the service is always included.
     */
    @SerializedName("required")
    @Expose
    var required: String? = null

    /**
     * The key sent back in extra_service / extra_services.
     */
    @SerializedName("name_unique")
    @Expose
    var nameUnique: String? = null

    // Local UI state, not part of the JSON payload
    var isChecked: Boolean = false

    /**
     * 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the parcel format; a new field must be added at the same place in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(required)
        parcel.writeString(nameUnique)
        // Written as a 1/0 Int because Parcel.writeBoolean exists only from API 29.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that the platform looks up to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<ExtraService> {
        // Reads in the order writeToParcel writes.
        override fun createFromParcel(parcel: Parcel): ExtraService {
            return ExtraService().apply {
                name = parcel.readString()
                price = parcel.readString()
                required = parcel.readString()
                nameUnique = parcel.readString()
                // Any value other than 1 reads as unchecked.
                isChecked = parcel.readInt() == 1
            }
        }

        override fun newArray(size: Int): Array<ExtraService?> {
            return arrayOfNulls(size)
        }
    }
}
