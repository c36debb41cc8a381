package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

// Maps each preferences snapshot to the stored user value.
class UserMapCollector(private val collector: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing USER key yields null, which is emitted unchanged rather than skipped.
        collector.emit(value[DataStorePreferences.USER])
    }
}
