/*
 * Passes the stored token from each Preferences snapshot downstream, or null if the key is unset.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TokenCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStorePreferences.TOKEN])
    }
}
