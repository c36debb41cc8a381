/*
 * One country choice; its id, written as text, is what User.country stores.
 */
package com.taltanor.model.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Countries {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
}
