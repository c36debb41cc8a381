/*
 * Decodes a sender profile with the same keys as Receiver; Gson can leave null in these non-null
 * fields.
 */
package com.taltanor.model.chat

import com.google.gson.annotations.SerializedName

data class Sender(
    @SerializedName("id") val id: Int,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val first_name: String,
    @SerializedName("last_name") val last_name: String,
    @SerializedName("avatar") val avatar: String
)
