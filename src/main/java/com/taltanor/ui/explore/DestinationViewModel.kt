/*
 * Gives screens access to destination data held by one DestinationRepository per ViewModel. The
 * get methods hand out the repository's LiveData, and the call methods start requests whose
 * results, loading flag and errors arrive through that LiveData rather than as return values.
 * Callers therefore observe the matching getter to see the outcome of a call.
 */
package com.taltanor.ui.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltanor.model.destination.Destination

class DestinationViewModel : ViewModel() {

    private var destinationRepository = DestinationRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return destinationRepository.isLoading
    }

    fun getErrorMsg(): LiveData<String> {
        return destinationRepository.errorMsg
    }

    fun getTopDestinationsList(): LiveData<ArrayList<Destination>> {
        return destinationRepository.topDestinations
    }

    fun getNewDestinationsList(): LiveData<ArrayList<Destination>> {
        return destinationRepository.newDestinations
    }

    fun getSingleDestination(): LiveData<Destination> {
        return destinationRepository.singleDestination
    }

    fun callGetTopDestinations(propertyId: Int, page: String) {
        destinationRepository.getTopDestinationsApiCall(propertyId, page)
    }

    fun callGetNewDestinations(propertyId: Int, page: String) {
        destinationRepository.getNewDestinationsApiCall(propertyId, page)
    }

    /**
     * The Guest variants forward the same arguments to separate repository methods; every request
     * here reports through the one shared loading flag and error stream.
     */
    fun callGetTopDestinationsGuest(propertyId: Int, page: String) {
        destinationRepository.getTopDestinationsGuestApiCall(propertyId, page)
    }

    fun callGetNewDestinationsGuest(propertyId: Int, page: String) {
        destinationRepository.getNewDestinationsGuestApiCall(propertyId, page)
    }

    fun callGetSinglePropertyGuest(propertyId: Int) {
        destinationRepository.getSingleGuestApiCall(propertyId)
    }

    fun callGetSingleProperty(propertyId: Int) {
        destinationRepository.getSingleApiCall(propertyId)
    }

}
