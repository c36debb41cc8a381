package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesFactory
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleUserError(collector: FlowCollector<Preferences>, e: Throwable) {
    // An IOException becomes one empty snapshot, so readers see no stored values; other errors
    // propagate.
    if (e is IOException) {
        collector.emit(PreferencesFactory.createEmpty())
    } else {
        throw e
    }
}
