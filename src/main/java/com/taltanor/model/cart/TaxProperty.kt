/*
 * Holds one term entry that Gson reads from the tax_property lists of ServiceObject; every field
 * is nullable with a null default, so absent keys stay null.
 */
package com.taltanor.model.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaxProperty {

    @SerializedName("term_id")
    @Expose
    var termId: Int? = null
    @SerializedName("author")
    @Expose
    var author: Int? = null
    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null
    @SerializedName("term_name")
    @Expose
    var termName: String? = null
    @SerializedName("taxonomy_id")
    @Expose
    var taxonomyId: Int? = null
    @SerializedName("term_title")
    @Expose
    var termTitle: String? = null
    /**
     * Typed String, so a JSON object or array under term_description makes Gson throw and fails
     * the whole enclosing parse.
     */
    @SerializedName("term_description")
    @Expose
    var termDescription: String? = null
    @SerializedName("term_icon")
    @Expose
    var termIcon: String? = null
    @SerializedName("term_price")
    @Expose
    var termPrice: String? = null
    @SerializedName("term_image")
    @Expose
    var termImage: Any? = null

}
