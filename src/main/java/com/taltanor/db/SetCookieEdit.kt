/*
 * Writes the cookie into the given mutable preferences.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun setCookieEdit(preferences:MutablePreferences, cookie: String?) {
    // Null is stored as an empty string.
    if (cookie == null) {
        preferences[DataStorePreferences.COOKIE] = ""
    } else {
        preferences[DataStorePreferences.COOKIE] = cookie
    }
}
