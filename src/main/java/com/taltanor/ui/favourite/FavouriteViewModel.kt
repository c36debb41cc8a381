/*
 * Forwards favourite requests to its own FavouriteRepository and re-exposes that repository's
 * mutable LiveData as read-only LiveData for the UI.
 */
package com.taltanor.ui.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.destination.Destination
import com.taltanor.model.favourtite.FavouriteRequest

class FavouriteViewModel : ViewModel() {
    private var favouriteRepository = FavouriteRepository()

    /**
     * Loading and error state are shared by both requests, so an observer cannot tell which call
     * they belong to.
     */
    val loadingState: LiveData<Boolean>
        get() = favouriteRepository.isLoading
    val successState: LiveData<Boolean>
        get() = favouriteRepository.isSuccess
    val errorMsg: LiveData<String>
        get() = favouriteRepository.errorMsg

    fun callFavouriteRequest(request: FavouriteRequest) {
        favouriteRepository.favouriteApiCall(request)
    }

    fun favouriteList(): LiveData<ArrayList<Destination>> {
        return favouriteRepository.favouritesList
    }


    /**
     * Must be called on the main thread, because the repository sets isLoading with setValue
     * before starting the request.
     */
    fun callGetFavourites(propertyId: Int, page: String) {
        favouriteRepository.getFavouritesApiCall(propertyId,page)
    }
}
