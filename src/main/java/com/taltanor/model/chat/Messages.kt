/*
 * Decodes one message in a thread via Gson, with ids, text, creation time and nested Sender and
 * Receiver objects. A missing key leaves its field null.
 */
package com.taltanor.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Messages {
    @SerializedName("ID")
    @Expose
    val id: Int? = null

    @SerializedName("channel_id")
    @Expose
    val channel_id: String? = null

    /**
     * Here user ids are Int, unlike the String from_user in MessageModel.
     */
    @SerializedName("from_user")
    @Expose
    val from_user: Int? = null

    @SerializedName("to_user")
    @Expose
    val to_user: Int? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("sender")
    @Expose
    val sender: Sender? = null

    @SerializedName("receiver")
    @Expose
    val receiver: Receiver? = null

    @SerializedName("created_at")
    @Expose
    val created_at: String? = null

}
