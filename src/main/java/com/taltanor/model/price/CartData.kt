/*
 * Holds a cart's booking details as read from JSON: the property, date and time range, guest
 * counts, booking type and an optional Coupon. Each field is bound to the JSON key named in its
 * annotation and stays null when that key is absent.
 */
package com.taltanor.model.price

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CartData : Serializable {
    @SerializedName("propertyID")
    @Expose
    var propertyID: Int? = null

    @SerializedName("startDate")
    @Expose
    var startDate: Long? = null

    @SerializedName("endDate")
    @Expose
    var endDate: Long? = null

    /**
     * Kept as a String, unlike the integer guest counts around it, so callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("numberNight")
    @Expose
    var numberNight: String? = null

    @SerializedName("numberAdult")
    @Expose
    var numberAdult: Int? = null

    @SerializedName("numberChild")
    @Expose
    var numberChild: Int? = null

    @SerializedName("numberInfant")
    @Expose
    var numberInfant: Int? = null

    @SerializedName("numberGuest")
    @Expose
    var numberGuest: Int? = null

    @SerializedName("guest")
    @Expose
    var guest: Int? = null

    @SerializedName("startTime")
    @Expose
    var startTime: Long? = null

    @SerializedName("endTime")
    @Expose
    var endTime: Int? = null

    @SerializedName("bookingType")
    @Expose
    var bookingType: String? = null

    @SerializedName("coupon")
    @Expose
    var coupon: Coupon? = null
}
