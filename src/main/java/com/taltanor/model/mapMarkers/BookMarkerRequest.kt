/*
 * Marker request with latitude and longitude as strings plus a marker type.
 */
package com.taltanor.model.mapMarkers

data class BookMarkerRequest(var lat: String, var lng: String, var marker_type: String)
