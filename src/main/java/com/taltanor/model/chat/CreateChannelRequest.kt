/*
 * Pairs the two user ids, from_user and to_user, for a new channel.
 */
package com.taltanor.model.chat

data class CreateChannelRequest(
    val from_user: Int,
    val to_user: Int
)
