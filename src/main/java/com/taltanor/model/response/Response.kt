/*
 * Generic Gson envelope, where T is the shape of data for each call.
 */
package com.taltanor.model.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Envelope of every booking-service reply. A rejected request still comes back as HTTP 200, with
 * error set to true and the reason in message.
 */
class Response<T> {
    /**
     * Nullable: a reply without the key leaves null, so the test must be error == true.
     */
    @SerializedName("error")
    @Expose
    var error: Boolean? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("data")
    @Expose
    var data: T? = null
}
