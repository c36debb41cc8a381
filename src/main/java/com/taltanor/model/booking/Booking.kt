/*
 * Models one booking as Gson reads it from JSON, each field bound to its key by annotation. A
 * missing key leaves the default, which is null for every field but rating. Nested objects carry
 * buyer, owner, property, pricing and review.
 */
package com.taltanor.model.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltanor.model.destination.Destination
import com.taltanor.model.price.PriceResponse
import java.io.Serializable

/**
 * For Java serialization of a Booking to succeed, every non-null nested object must also be
 * Serializable.
 */
class Booking : Serializable {
    @SerializedName("ID")
    @Expose
    var ID: Int? = null

    @SerializedName("booking_id")
    @Expose
    var bookingId: Long? = null

    /**
     * The private setter makes this read-only for Kotlin callers, while Gson still fills it by
     * reflection.
     */
    @SerializedName("buyer")
    @Expose
    var buyer: Buyer? = null
        private set

    @SerializedName("checkout_data")
    @Expose
    var checkoutData: PriceResponse? = null

    /**
     * The Kotlin name differs from the JSON key commision, so a rename must keep the annotation
     * value.
     */
    @SerializedName("commision")
    @Expose
    var commission: Float? = null

    @SerializedName("created_date")
    @Expose
    var createdDate: String? = null

    @SerializedName("end_time")
    @Expose
    var endTime: String? = null

    @SerializedName("id")
    @Expose
    var id: Int? = null

    @SerializedName("marker_type")
    @Expose
    var markerType: String? = null

    @SerializedName("number_of_guest")
    @Expose
    var numberOfGuest: Int? = null

    @SerializedName("owner")
    @Expose
    var owner: Owner? = null
        private set

    @SerializedName("payment_method")
    @Expose
    var paymentMethod: String? = null

    @SerializedName("property")
    @Expose
    var property: Destination? = null
        private set

    @SerializedName("review")
    @Expose
    var review: Review? = null

    @SerializedName("start_time")
    @Expose
    var startTime: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("token_code")
    @Expose
    var tokenCode: String? = null

    @SerializedName("total")
    @Expose
    var total: Float? = null

    /**
     * Defaults to 0f, so a response without this key reads as zero rather than null.
     */
    @SerializedName("rating")
    @Expose
    var rating: Float? = 0f

}
