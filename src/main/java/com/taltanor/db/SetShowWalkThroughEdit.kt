/*
 * Writes the walk-through flag into the given mutable preferences, overwriting any earlier value.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.MutablePreferences

internal fun setShowWalkThroughEdit(preferences:MutablePreferences, showWalkThrough: Boolean) {
    preferences[DataStorePreferences.SHOW_WALK_THROUGH] = showWalkThrough
}
