/*
 * Gson model of one filter group; title labels it and list holds the Type terms a user can tick,
 * and each field stays null when its key is missing.
 */
package com.taltanor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltanor.model.propertyTypes.Type

/**
 * One facilities group of the search filters. name is the search query parameter the group's ids
 * go into, e.g. "property-campsite-amenity".
 */
class Filter {
    @SerializedName("title")
    @Expose
    var title: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("list")
    @Expose
    var list: List<Type>? = null
}
