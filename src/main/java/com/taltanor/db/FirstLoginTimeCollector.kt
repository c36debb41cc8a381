/*
 * Maps each Preferences snapshot to the stored first-login time, passing on null when the key is
 * unset.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class FirstLoginTimeCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[DataStorePreferences.FIRST_LOGIN_TIME])
    }
}
