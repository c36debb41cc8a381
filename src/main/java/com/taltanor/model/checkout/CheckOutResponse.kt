/*
 * Gson maps booking_id into id and token_code into tokenCode, and either stays null when the reply
 * omits it.
 */
package com.taltanor.model.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CheckOutResponse{
    @SerializedName("booking_id")
    @Expose
    var id: Int? = null

    @SerializedName("token_code")
    @Expose
    var tokenCode: String? = null

}
