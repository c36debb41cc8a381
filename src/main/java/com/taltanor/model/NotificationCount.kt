/*
 * Gson-mapped, Java-Serializable notification count plus a raw notification data string; either
 * stays null when absent from JSON.
 */
package com.taltanor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class NotificationCount : Serializable {
    @SerializedName("count")
    @Expose
    var count: Int? = null
    @SerializedName("notificationData")
    @Expose
    var notificationData: String? = null
}
