/*
 * One checkout payment option parsed by Gson; isSelected starts false on every new object, so a
 * freshly parsed list has no choice made.
 */
package com.taltanor.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentMethods {
    /**
     * A text slug: "stripe", "paypal" or "bank_transfer".
     */
    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * A full image URL.
     */
    @SerializedName("logo")
    @Expose
    var logo: String? = null

    /**
     * HTML; for bank_transfer it holds the account details.
     */
    @SerializedName("description")
    @Expose
    var description: String? = null

    // Local UI state, not part of the JSON payload
    var isSelected: Boolean = false
}
