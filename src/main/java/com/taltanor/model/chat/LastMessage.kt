/*
 * Decodes the latest message as only channel_id and text, each null if absent.
 */
package com.taltanor.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LastMessage {
    @SerializedName("channel_id")
    @Expose
    val channel_id: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

}
