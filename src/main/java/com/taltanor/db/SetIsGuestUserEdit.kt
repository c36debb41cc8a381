/*
 * Writes the guest flag into the given mutable preferences as passed.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun setIsGuestUserEdit(preferences:MutablePreferences, isGuest: Boolean) {
    preferences[DataStorePreferences.IS_GUEST] = isGuest
}
