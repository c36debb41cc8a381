/*
 * Holds one tax entry from JSON, keeping both of its values as nullable strings.
 */
package com.taltanor.model.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tax {
    @SerializedName("included")
    @Expose
    var included: String? = null

    @SerializedName("tax")
    @Expose
    var tax: String? = null

}
