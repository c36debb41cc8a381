/*
 * Gson model of one notification-list entry; every field stays null when its key is absent, so
 * readers must handle a missing title, type or time.
 */
package com.taltanor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Notification {
    /**
     * HTML text.
     */
    @SerializedName("title")
    @Expose
    var title: String? = null

    /**
     * "activity", "booking" or "chat".
     */
    @SerializedName("type")
    @Expose
    var type: String? = null

    /**
     * UTC, as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
}
