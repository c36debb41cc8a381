/*
 * Deserialized review holding author, rating, text, post reference and status. Each field is
 * mapped from its JSON key and stays null when that key is absent.
 */
package com.taltanor.model.booking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Review {

    /**
     * Author is an Int while name and email are strings, so a non-numeric JSON author fails
     * parsing.
     */
    @SerializedName("comment_author")
    @Expose
    var commentAuthor: Int? = null

    @SerializedName("comment_content")
    @Expose
    var commentContent: String? = null

    @SerializedName("comment_email")
    @Expose
    var commentEmail: String? = null

    @SerializedName("comment_id")
    @Expose
    var commentId: Int? = null

    @SerializedName("comment_name")
    @Expose
    var commentName: String? = null

    /**
     * The Float type accepts fractional ratings such as 4.5.
     */
    @SerializedName("comment_rate")
    @Expose
    var commentRate: Float? = null

    @SerializedName("comment_title")
    @Expose
    var commentTitle: String? = null

    @SerializedName("created_at")
    @Expose
    var createdAt: String? = null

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

}
