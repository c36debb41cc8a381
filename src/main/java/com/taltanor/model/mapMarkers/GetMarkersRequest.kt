/*
 * Marker query with check-in and check-out strings and a property id.
 */
package com.taltanor.model.mapMarkers

data class GetMarkersRequest(var check_in: String, var check_out: String, var property_id: Int)
