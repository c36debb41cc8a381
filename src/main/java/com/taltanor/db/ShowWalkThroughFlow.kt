/*
 * Presents a Preferences flow as walk-through flags; every collect subscribes to the upstream
 * again through a new ShowWalkThroughCollector.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowWalkThroughFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShowWalkThroughCollector(collector))
    }
}
