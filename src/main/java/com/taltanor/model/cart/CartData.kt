/*
 * Holds the booking details nested under a cart entry's cartData key, which Gson reads into
 * nullable properties.
 */
package com.taltanor.model.cart

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartData {
    @SerializedName("bookingType")
    @Expose
    var bookingType: String? = null
    @SerializedName("guest")
    @Expose
    var guest: Int? = null
    /**
     * This count is typed as String, unlike the other counts here, so Gson reads a JSON number in
     * this field as its text.
     */
    @SerializedName("numberNight")
    @Expose
    var numberNight: String? = null
    @SerializedName("propertyID")
    @Expose
    var propertyID: Int? = null
    @SerializedName("numberGuest")
    @Expose
    var numberGuest: Int? = null
    @SerializedName("numberAdult")
    @Expose
    var numberAdult: Int? = null
    @SerializedName("numberChild")
    @Expose
    var numberChild: Int? = null
    @SerializedName("numberInfant")
    @Expose
    var numberInfant: Int? = null
    /**
     * Dates and times are Int here, while CartRequest sends check-in and check-out as String.
     */
    @SerializedName("startDate")
    @Expose
    var startDate: Int? = null
    @SerializedName("endDate")
    @Expose
    var endDate: Int? = null
    @SerializedName("startTime")
    @Expose
    var startTime: Int? = null
    @SerializedName("endTime")
    @Expose
    var endTime: Int? = null
}
