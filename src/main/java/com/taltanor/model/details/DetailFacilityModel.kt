/*
 * Holds a section title, a layout int and an optional list of Type items.
 */
package com.taltanor.model.details

import com.taltanor.model.propertyTypes.Type

data class DetailFacilityModel(
    var title: String,
    var list: ArrayList<Type>?,
    var layout: Int
)
