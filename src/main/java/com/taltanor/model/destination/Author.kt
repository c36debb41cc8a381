/*
 * Gson model of the host profile shown with a property. Every field is a String or an Int, so Java
 * serialization of a Destination that carries it succeeds; a new field must be Serializable too.
 */
package com.taltanor.model.destination

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The host of a property. Serializable because Destination is.
 */
class Author : Serializable {
    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("first_name")
    @Expose
    var firstName: String? = null

    @SerializedName("last_name")
    @Expose
    var lastName: String? = null

    /**
     * A path relative to the media host.
     */
    @SerializedName("avatar")
    @Expose
    var avatar: String? = null

    @SerializedName("address")
    @Expose
    var address: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null
}
