package com.taltanor.db

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

// Falls back to empty preferences when reading the store fails with an I/O error.
internal suspend fun FlowCollector<Preferences>.handleFirebaseKeyError(e: Throwable) {
    // Only I/O errors become empty preferences; any other exception propagates and ends the
    // collection.
    if (e is IOException)
        emit(emptyPreferences())
    else
        throw e
}
