/*
 * Pairs a coupon string with a property id, with data-class equality and copy.
 */
package com.taltanor.model.coupon

data class CouponRequest(
    var coupon: String,
    var property_id: Int
)
