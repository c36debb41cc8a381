/*
 * Process-wide singleton: each message overwrites title and content, while payload stays one
 * instance whose contents change in place.
 */
package com.taltanor.fcm

import com.taltanor.model.NotificationPayload

/**
 * The latest push message: filled by MyFirebaseMessagingService and MyFirebaseMessagingBroadCast
 * and read when the notification is built.
 */
object Config {
    var title: String? = null
    var content: String? = null
    val payload = NotificationPayload()
}
