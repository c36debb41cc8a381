/*
 * Holds one cart entry as Gson parses it from JSON. Each key maps to a nullable property that
 * stays null when the key is missing, and the booking details sit in a nested CartData.
 */
package com.taltanor.model.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Cart {
    @SerializedName("serviceType")
    @Expose
    var serviceType: String? = null
    @SerializedName("serviceID")
    @Expose
    var serviceID: Int? = null
    @SerializedName("amount")
    @Expose
    var amount: Int? = null
    @SerializedName("subTotal")
    @Expose
    var subTotal: Int? = null
    @SerializedName("extraPrice")
    @Expose
    var extraPrice: Int? = null
    /**
     * Gson reads this nested JSON object with the same key-to-property mapping.
     */
    @SerializedName("cartData")
    @Expose
    var cartData: CartData? = null
    @SerializedName("basePrice")
    @Expose
    var basePrice: Int? = null
    @SerializedName("tax")
    @Expose
    var tax: Tax? = null
    @SerializedName("serviceObject")
    @Expose
    var serviceObject: String? = null
}
