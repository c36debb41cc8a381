/*
 * Writes the Firebase key into the given mutable preferences.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun setFirebaseKeyEdit(preferences:MutablePreferences, key: String?) {
    // Null is stored as the string "-1".
    if (key == null) {
        preferences[DataStorePreferences.FIREBASE_KEY] = "-1"
    } else {
        preferences[DataStorePreferences.FIREBASE_KEY] = key
    }
}
