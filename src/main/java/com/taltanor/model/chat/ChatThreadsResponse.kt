/*
 * Holds one chat thread as Gson decodes it from JSON, using the key in each SerializedName
 * annotation, with nested Sender, Receiver, Messages and LastMessage objects. Every decoded
 * property is nullable, so an absent key simply leaves null.
 */
package com.taltanor.model.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatThreadsResponse {
    /**
     * Gson writes these val fields by reflection, so the null initializers remain only when a key
     * is missing from the payload.
     */
    @SerializedName("ID")
    @Expose
    val id: Int? = null

    // Local UI state, not part of the JSON payload
    var isSelected: Boolean = false

    @SerializedName("channel_id")
    @Expose
    val channel_id: String? = null

    @SerializedName("user_created")
    @Expose
    val user_created: Int? = null

    @SerializedName("user_joined")
    @Expose
    val user_joined: Int? = null

    @SerializedName("last_user")
    @Expose
    val last_user: Int? = null

    @SerializedName("sender")
    @Expose
    val sender: Sender? = null

    @SerializedName("receiver")
    @Expose
    val receiver: Receiver? = null

    @SerializedName("status")
    @Expose
    val status: String? = null

    @SerializedName("created_at")
    @Expose
    val created_at: String? = null

    @SerializedName("last_time")
    @Expose
    val last_time: String? = null

    @SerializedName("unread_count")
    @Expose
    val unread_count: Int? = null

    @SerializedName("messages")
    @Expose
    val messages: List<Messages>? = null

    @SerializedName("last_message")
    @Expose
    val last_message: LastMessage? = null
}
