/*
 * Data class for one property and two date strings; equality compares all three.
 */
package com.taltanor.model.availability

data class AvailabilityRequest(
        var propertyId: Int,
        var startDate: String,
        var endDate: String
)
