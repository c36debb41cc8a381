/*
 * Serializable review submission for a post, with text and a star rating.
 */
package com.taltanor.model.reviews

import java.io.Serializable

data class PostReviewRequest
    (
    var post_id: Int,
    var post_type: String,
    var comment_title: String,
    var comment_content: String,
    var review_star: Int,
    var parent_id: Int=0
): Serializable
