/*
 * Holds property-search criteria as nullable, mutable fields. Coordinates, dates, filters and
 * radius are kept as text. Implements Serializable so a request can travel in Intent or Bundle
 * extras.
 */
package com.taltanor.model.search

import java.io.Serializable

/**
 * Every field defaults to null, so callers set only the criteria they use; data class equality
 * compares all fields.
 */
data class SearchRequest(
        var page: Int? = null,
        var lat: String? = null,
        var lng: String? = null,
        var address: String? = null,
        var checkIn: String? = null,
        var checkOut: String? = null,
        var priceFilter: String? = null,
        var propertyType: String? = null,
        var campsiteAmenity: String? = null,
        var caravanAmenity: String? = null,
        var motorHomeAmenity: String? = null,
        var number: Int? = null,
        var landType: String?= null,
        var activities: String?= null,
        var radius: String?= null,
):Serializable
