/*
 * Tax details from a price reply, with both values kept as the raw strings sent.
 */
package com.taltanor.model.price

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Tax : Serializable {
    @SerializedName("tax")
    @Expose
    var tax: String? = null

    @SerializedName("included")
    @Expose
    var included: String? = null
}
