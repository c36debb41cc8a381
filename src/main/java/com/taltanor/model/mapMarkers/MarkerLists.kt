/*
 * Groups marker lists by kind, with one nullable list each for motor, caravan and campsite
 * markers.
 */
package com.taltanor.model.mapMarkers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltanor.model.destination.Markers

class MarkerLists {

    /**
     * Each list stays null when its JSON key is absent.
     */
    @SerializedName("motor_markers")
    @Expose
    var motorMarkers: List<Markers>? = null

    @SerializedName("caravan_markers")
    @Expose
    var caravanMarkers: List<Markers>? = null
    @SerializedName("campsite_markers")
    @Expose
    var campsiteMarkers: List<Markers>? = null


}
