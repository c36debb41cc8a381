/*
 * Deserialized permission flags; customer stays null whenever the JSON omits that key.
 */
package com.taltanor.model.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Permissions {

    @SerializedName("customer")
    @Expose
    var customer: Boolean? = null
}
