/*
 * Deserialized checkout breakdown: whole-number price fields plus nested cart, service, tax and
 * user data. Each field is mapped from its JSON key and stays null when that key is absent.
 */
package com.taltanor.model.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltanor.model.cart.CartData

class CheckoutData {

    /**
     * Because the type is Int, Gson rejects a fractional JSON amount such as 12.5 with a parse
     * error.
     */
    @SerializedName("amount")
    @Expose
    var amount: Int? = null

    @SerializedName("basePrice")
    @Expose
    var basePrice: Int? = null

    @SerializedName("cartData")
    @Expose
    var cartData: CartData? = null

    @SerializedName("extraPrice")
    @Expose
    var extraPrice: Int? = null

    @SerializedName("serviceID")
    @Expose
    var serviceID: Int? = null

    @SerializedName("serviceObject")
    @Expose
    var serviceObject: ServiceObject? = null

    @SerializedName("serviceType")
    @Expose
    var serviceType: String? = null

    @SerializedName("subTotal")
    @Expose
    var subTotal: Int? = null

    @SerializedName("tax")
    @Expose
    var tax: Tax? = null

    @SerializedName("user_data")
    @Expose
    var userData: UserData? = null

}
