/*
 * Writes the booking notification into the given mutable preferences.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun setBookingNotificationEdit(preferences:MutablePreferences, notification: String?) {
    // A null value is stored as an empty string.
    if (notification == null) {
        preferences[DataStorePreferences.BOOKING_NOTIFICATION] = ""
    } else {
        preferences[DataStorePreferences.BOOKING_NOTIFICATION] = notification
    }
}
