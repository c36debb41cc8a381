/*
 * Turns each Preferences snapshot into a guest flag; an unset key, as in empty preferences, reads
 * as true.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IsGuestUserCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStorePreferences.IS_GUEST] ?: true)
    }
}
