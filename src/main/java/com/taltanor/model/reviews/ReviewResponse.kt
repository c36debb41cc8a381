/*
 * Gson model of a review listing: a count and a list of Reviews entries.
 */
package com.taltanor.model.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReviewResponse {
    @SerializedName("count")
    @Expose
    var count: Int? = null

    /**
     * Stays null when the JSON has no result key.
     */
    @SerializedName("result")
    @Expose
    var result: ArrayList<Reviews>? = null

}
