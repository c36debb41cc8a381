/*
 * Turns a read failure into an empty preferences snapshot when it is an IOException, and rethrows
 * every other error.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleTokenError(collector: FlowCollector<Preferences>, e: Throwable) {
    if (e is IOException) {
        collector.emit(emptyPreferences())
    } else {
        throw e
    }
}
