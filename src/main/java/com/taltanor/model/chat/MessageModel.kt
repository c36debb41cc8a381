/*
 * Plain message holder without Gson annotations, where every field is a nullable String.
 */
package com.taltanor.model.chat

data class MessageModel(
    val channel_id: String?,
    val from_user: String?,
    val message: String?,
    val created_at: String?
)
