/*
 * Adapts a preferences flow into a flow of the stored user string, mapping each snapshot through
 * UserMapCollector.
 */
package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFlow(private val flow: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(UserMapCollector(collector))
    }

}
