/*
 * Gson model of an error body: a flag, a loosely typed error list and a message.
 */
package com.taltanor.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResponse {
    @SerializedName("error")
    @Expose
    var error: Boolean? = null

    @SerializedName("errors")
    @Expose
    var errors: List<Any>? = null

    @SerializedName("message")
    @Expose
    var message: Any? = null
}
