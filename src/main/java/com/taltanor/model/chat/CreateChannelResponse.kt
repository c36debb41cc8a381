/*
 * Decodes only the channel_id string, which stays null when the key is absent.
 */
package com.taltanor.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CreateChannelResponse {
    @SerializedName("channel_id")
    @Expose
    val channel_id: String? = null

}
