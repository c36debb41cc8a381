/*
 * Gson-mapped payload holding filter and price lists; each list stays null when its key is absent.
 */
package com.taltanor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterData {
    @SerializedName("filters")
    @Expose
    var filters: List<Filter>? = null

    @SerializedName("price")
    @Expose
    var price: List<Price>? = null
}
