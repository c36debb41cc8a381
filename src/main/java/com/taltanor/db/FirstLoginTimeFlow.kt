/*
 * Presents a Preferences flow as a flow of first-login times; each collect re-collects the
 * upstream through a fresh FirstLoginTimeCollector.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FirstLoginTimeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(FirstLoginTimeCollector(collector))
    }
}
