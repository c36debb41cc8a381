/*
 * Mirrors TaxProperty field for field and is read by Gson from the tax_property_activities list,
 * where nullable defaults leave absent keys null.
 */
package com.taltanor.model.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TaxPropertyActivity {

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
     * Typed Any rather than String as in TaxProperty, so any JSON shape here, including an object,
     * is accepted without a parse failure.
     */
    @SerializedName("term_description")
    @Expose
    var termDescription: Any? = null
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
