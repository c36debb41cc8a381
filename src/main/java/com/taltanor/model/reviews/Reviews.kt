/*
 * Gson model of one review comment that maps snake_case JSON keys to camelCase properties; each
 * field is nullable and stays null when its key is absent.
 */
package com.taltanor.model.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reviews {
    @SerializedName("comment_id")
    @Expose
    var commentId: Int? = null
    @SerializedName("comment_name")
    @Expose
    var commentName: String? = null
    @SerializedName("comment_email")
    @Expose
    var commentEmail: String? = null
    @SerializedName("comment_title")
    @Expose
    var commentTitle: String? = null
    @SerializedName("comment_content")
    @Expose
    var commentContent: String? = null
    /**
     * The rate arrives as a string, so numeric use needs parsing.
     */
    @SerializedName("comment_rate")
    @Expose
    var commentRate: String? = null
    @SerializedName("parent")
    @Expose
    var parent: Int? = null
    @SerializedName("post_id")
    @Expose
    var postId: Int? = null
    @SerializedName("post_type")
    @Expose
    var postType: String? = null
    @SerializedName("status")
    @Expose
    var status: String? = null
    /**
     * Read as a whole number; a fractional JSON value fails to parse.
     */
    @SerializedName("created_at")
    @Expose
    var createdAt: Long? = null
    /**
     * Nested JSON object parsed by Gson into CommentAuthor.
     */
    @SerializedName("comment_author")
    @Expose
    var commentAuthor: CommentAuthor? = null

}
