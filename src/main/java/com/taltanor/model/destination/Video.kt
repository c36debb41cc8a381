/*
 * Parcelable and Serializable model for a video with a link and a unique name filled from JSON.
 * Its Parcelable side carries one int marker, so a parcelled copy comes back with both fields
 * null.
 */
package com.taltanor.model.destination

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Video : Parcelable, Serializable {

    @SerializedName("link")
    @Expose
    var link: String? = null
    @SerializedName("name_unique")
    @Expose
    var nameUnique: String? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a single int so that createFromParcel has exactly one value to read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // Only a marker value is parcelled; the fields are not restored
                parcel.readInt()
                return Video()
            }

            // The returned slots stay null until each element is filled.
            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }

    }

}
