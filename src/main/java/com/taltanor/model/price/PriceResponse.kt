/*
 * Maps a pricing reply: Double amounts, the cart the price was computed for, the priced service
 * and its tax details.
 */
package com.taltanor.model.price

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltanor.model.destination.Destination
import java.io.Serializable

class PriceResponse : Serializable {
    @SerializedName("cartData")
    @Expose
    var cartData: CartData? = null

    @SerializedName("amount")
    @Expose
    var amount: Double? = null

    @SerializedName("basePrice")
    @Expose
    var basePrice: Double? = null

    /**
     * Filled from the JSON key extraPrice, despite the property name.
     */
    @SerializedName("extraPrice")
    @Expose
    var serviceFee: Double? = null

    @SerializedName("subTotal")
    @Expose
    var subTotal: Double? = null

    @SerializedName("serviceID")
    @Expose
    var serviceID: Int? = null

    @SerializedName("serviceType")
    @Expose
    var serviceType: String? = null

    @SerializedName("serviceObject")
    @Expose
    var serviceObject: Destination? = null
        /**
         * Only code in this class, or Gson through reflection, can assign it.
         */
        private set

    @SerializedName("tax")
    @Expose
    var tax: Tax? = null
}
