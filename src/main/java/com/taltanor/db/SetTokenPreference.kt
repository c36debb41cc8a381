/*
 * Writes the auth token into DataStore preferences with a Bearer prefix, or an empty string when
 * the token is null.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.setTokenPreference(token: String?) {
    token?.let {
        this[DataStorePreferences.TOKEN] = "Bearer $token"
    } ?: kotlin.run {
        this[DataStorePreferences.TOKEN] = ""
    }
}
