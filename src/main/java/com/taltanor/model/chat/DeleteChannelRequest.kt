/*
 * Holds channel ids in an ArrayList, so one request can name several channels.
 */
package com.taltanor.model.chat

data class DeleteChannelRequest(
    val channel_id: java.util.ArrayList<String>
)
