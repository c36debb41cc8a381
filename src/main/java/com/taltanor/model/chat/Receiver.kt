/*
 * Decodes a receiver profile; Gson ignores Kotlin nullability, so a missing key still leaves null
 * here.
 */
package com.taltanor.model.chat

import com.google.gson.annotations.SerializedName

data class Receiver(
    @SerializedName("id") val id: Int,
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val first_name: String,
    @SerializedName("last_name") val last_name: String,
    @SerializedName("avatar") val avatar: String
)
