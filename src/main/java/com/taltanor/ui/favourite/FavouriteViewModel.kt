package com.taltanor.ui.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.taltanor.model.destination.Destination
import com.taltanor.model.favourtite.FavouriteRequest

class FavouriteViewModel : ViewModel() {
    /**
     * One repository per ViewModel, so its state lasts as long as the ViewModel.
     */
    private var favouriteViewModel = FavouriteRepository()

    /**
     * Read-only views of the repository's MutableLiveData, so only the repository writes them.
     */
    val loadingState: LiveData<Boolean>
        get() = favouriteViewModel.isLoading
    val successState: LiveData<Boolean>
        get() = favouriteViewModel.isSuccess
    val errorMsg: LiveData<String>
        get() = favouriteViewModel.errorMsg

    fun callFavouriteRequest(request: FavouriteRequest) {
        favouriteViewModel.favouriteApiCall(request)
    }

    fun favouriteList(): LiveData<ArrayList<Destination>> {
        return favouriteViewModel.favouritesList
    }


    fun callGetFavourites(propertyId: Int, page: String) {
        favouriteViewModel.getFavouritesApiCall(propertyId,page)
    }
}
