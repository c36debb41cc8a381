/*
 * Writes the first login time into the given mutable preferences.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun setFirstLoginTimeEdit(preferences:MutablePreferences, time: Long?) {
    // Null is stored as the Long -1.
    if (time == null) {
        preferences[DataStorePreferences.FIRST_LOGIN_TIME] = -1L
    } else {
        preferences[DataStorePreferences.FIRST_LOGIN_TIME] = time
    }
}
