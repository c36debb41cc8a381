package com.taltanor.model.availability

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One day of a property's calendar.
 */
class Event {
    /**
     * The day as yyyy-MM-dd.
     */
    @SerializedName("start")
    @Expose
    var start: String? = null

    /**
     * "available", or "unavailable" when no site is free that night.
     */
    @SerializedName("status")
    @Expose
    var status: String? = null
}
