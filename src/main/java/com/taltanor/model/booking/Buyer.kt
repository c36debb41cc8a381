/*
 * Holds only the buyer's nullable id; Gson ignores any other keys under the buyer.
 */
package com.taltanor.model.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable because Booking is.
 */
class Buyer : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null
}
