/*
 * Turns each Preferences snapshot into the walk-through flag, defaulting to true when the key is
 * unset.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ShowWalkThroughCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStorePreferences.SHOW_WALK_THROUGH] ?: true)
    }
}
