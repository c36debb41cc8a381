/*
 * Describes a coupon attached to a cart by mapping mostly snake_case JSON keys onto camelCase
 * properties. Every field is nullable and left null when its key is missing.
 */
package com.taltanor.model.price

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Coupon : Serializable {
    @SerializedName("coupon_id")
    @Expose
    var couponId: Int? = null

    @SerializedName("coupon_code")
    @Expose
    var couponCode: String? = null

    @SerializedName("coupon_price")
    @Expose
    var couponPrice: Int? = null

    @SerializedName("coupon_description")
    @Expose
    var couponDescription: String? = null

    /**
     * Unlike its neighbours, this JSON key is camelCase, so it must not be renamed to match the
     * others.
     */
    @SerializedName("couponPriceHtml")
    @Expose
    var couponPriceHtml: String? = null

    @SerializedName("price_type")
    @Expose
    var priceType: String? = null

    @SerializedName("service_type")
    @Expose
    var serviceType: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("author")
    @Expose
    var author: Int? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: Int? = null

    /**
     * Start and end times arrive as text here, while created_at is read as an integer.
     */
    @SerializedName("start_time")
    @Expose
    var startTime: String? = null

    @SerializedName("end_time")
    @Expose
    var endTime: String? = null
}
