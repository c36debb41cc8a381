/*
 * Carries the parameters of a cart request, where only extra_service is optional and defaults to
 * null.
 */
package com.taltanor.model.cart

data class CartRequest(
    var post_type: String,
    var post_id: Int,
    var number_adult: Int,
    var number_children: Int,
    var number_infant: Int,
    var check_in: String,
    var check_out: String,
    var extra_service: List<String>? = null
)
