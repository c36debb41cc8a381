/*
 * Gson model shared by property types and facility terms; icon holds inline SVG to render, and
 * isSelected, false on creation, marks a pick in the UI.
 */
package com.taltanor.model.propertyTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A property type or a facility term (amenity, land type, activity). Serializable because
 * Destination is.
 */
class Type : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    /**
     * SVG markup, not a URL.
     */
    @SerializedName("icon")
    @Expose
    var icon: String? = null

    // Local UI state, not part of the JSON payload
    var isSelected: Boolean = false
}
