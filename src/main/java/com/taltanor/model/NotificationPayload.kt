/*
 * Gson-mapped, Java-Serializable notification fields: count, channel id, token code and type, each
 * null until set or parsed.
 */
package com.taltanor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NotificationPayload : Serializable {
    @SerializedName("count")
    @Expose
    var count: Int? = null

    /**
     * The JSON key channel_id maps to this camel-case property.
     */
    @SerializedName("channel_id")
    @Expose
    var channelId: String? = null

    @SerializedName("token_code")
    @Expose
    var tokenCode: String? = null

    @SerializedName("notificationType")
    @Expose
    var notificationType: String? = null
}
