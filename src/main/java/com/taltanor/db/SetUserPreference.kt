/*
 * Stores the user in DataStore preferences as a Gson JSON string under the user key.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

import com.google.gson.Gson
import com.taltanor.model.auth.User

internal fun MutablePreferences.setUserPreference(user: User) {
    this[DataStorePreferences.USER] = Gson().toJson(user)
}
