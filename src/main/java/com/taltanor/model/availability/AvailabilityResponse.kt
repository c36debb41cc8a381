/*
 * Deserialized availability result; events stays null, not empty, when the JSON lacks that key.
 */
package com.taltanor.model.availability

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AvailabilityResponse {

    @SerializedName("events")
    @Expose
    var events: List<Event>? = null

}
