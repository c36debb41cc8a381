/*
 * Holds Gson-parsed tax data, with included kept as text and tax as an Int, both null when absent.
 */
package com.taltanor.model.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tax {

    @SerializedName("included")
    @Expose

    var included: String? = null
    @SerializedName("tax")
    @Expose
    var tax: Int? = null

}
