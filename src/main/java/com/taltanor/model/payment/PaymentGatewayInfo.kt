/*
 * Gson model pairing a gateway name with its client id and secret; all three stay null when the
 * reply omits them.
 */
package com.taltanor.model.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Client credentials of one gateway ("stripe" or "paypal").
 */
class PaymentGatewayInfo {
    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("client_id")
    @Expose
    var clientId: String? = null

    @SerializedName("client_secret")
    @Expose
    var clientSecret: String? = null
}
