/*
 * Writes the chat notification into the given mutable preferences.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun setChatNotificationEdit(preferences:MutablePreferences, notification: String?) {
    // A null value is stored as an empty string.
    if (notification == null) {
        preferences[DataStorePreferences.CHAT_NOTIFICATION] = ""
    } else {
        preferences[DataStorePreferences.CHAT_NOTIFICATION] = notification
    }
}
