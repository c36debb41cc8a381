/*
 * Only starts the requests: the two view models are called one after the other, and nothing is
 * returned here.
 */
package com.taltanor.ui.explore

import com.taltanor.db.DataStorePreferences
import com.taltanor.model.propertyTypes.Type
import com.taltanor.util.PassingData

/**
 * Loads page 1 of the top and new destinations of the selected type (PassingData.propertyPosition
 * in types), through the guest endpoints for a guest. Reads DataStore, so it runs in a coroutine.
 */
suspend fun fetchSelectedTypeDestinations(types: ArrayList<Type>, fragment: ExploreFragment) {
    // The index must lie within types or this throws; a type without an id loads nothing.
    val typeId = types[PassingData.propertyPosition].id ?: return
    // A null stored flag counts as signed in.
    if (DataStorePreferences.getIsGuestUser() == true) {
        fragment.topDestViewModel.callGetTopDestinationsGuest(typeId, "1")
        fragment.newDestViewModel.callGetNewDestinationsGuest(typeId, "1")
    } else {
        fragment.topDestViewModel.callGetTopDestinations(typeId, "1")
        fragment.newDestViewModel.callGetNewDestinations(typeId, "1")
    }
}
