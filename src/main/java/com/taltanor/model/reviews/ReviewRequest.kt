/*
 * Names a post and property type, with number and page values, for fetching reviews.
 */
package com.taltanor.model.reviews

data class ReviewRequest
    (
    var post_id: Int,
    var property_type: String,
    var number: Int,
    var page: Int
)
