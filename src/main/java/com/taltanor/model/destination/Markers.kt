/*
 * Gson model of one pitch pin: lat, lng and status come from JSON, while markerPin and siteName
 * are set by the map screens and stay null after parsing.
 */
package com.taltanor.model.destination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One pitch on a property's map. Serializable because Destination is.
 */
class Markers : Serializable {
    /**
     * Nullable, so a pin without both coordinates cannot be placed on the map.
     */
    @SerializedName("lat")
    @Expose
    var lat: Double? = null

    @SerializedName("lng")
    @Expose
    var lng: Double? = null

    /**
     * "booked" when the pitch is taken for the requested dates, otherwise "available"; absent in
     * property details.
     */
    @SerializedName("status")
    @Expose
    var status: String? = null

    /** Map screens only: the pin drawable and the 1-based site name shown as the marker's title. */
    var markerPin: Int? = null

    var siteName: String? = null
}
