/*
 * Carries the message text and the channel_id it belongs to.
 */
package com.taltanor.model.chat

data class SendMessageRequest(
    val channel_id: String,
    val message: String
)
