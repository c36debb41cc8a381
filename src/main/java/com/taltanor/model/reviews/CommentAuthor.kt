/*
 * Only the review author's avatar path is read; Gson ignores the author's other keys.
 */
package com.taltanor.model.reviews

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommentAuthor {
    /**
     * A path relative to the media host.
     */
    @SerializedName("avatar")
    @Expose
    var avatar: String? = null
}
