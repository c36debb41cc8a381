/*
 * Holds marker data in two shapes: booked_markers as a list of MarkerLists, and markers as a
 * single MarkerLists.
 */
package com.taltanor.model.mapMarkers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PropertyMarkers {
    /**
     * Either field is null when its key is missing.
     */
    @SerializedName("booked_markers")
    @Expose
    var bookedMarkers: List<MarkerLists>? = null
    @SerializedName("markers")
    @Expose
    var markers: MarkerLists? = null
}
