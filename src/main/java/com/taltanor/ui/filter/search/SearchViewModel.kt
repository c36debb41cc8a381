/*
 * Owns one SearchRepository and exposes its LiveData as read-only. callSearchApiCall starts a
 * search, and clearSearchData empties the shown results.
 */
package com.taltanor.ui.filter.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltanor.model.destination.Destination
import com.taltanor.model.search.SearchRequest

import java.util.ArrayList

class SearchViewModel : ViewModel() {

    private var searchRepository: SearchRepository = SearchRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return searchRepository.isLoading
    }

    fun getErrorMsg(): LiveData<String> {
        return searchRepository.errorMsg
    }

    fun getSearchResults(): LiveData<ArrayList<Destination>> {
        return searchRepository.searchResults
    }

    fun callSearchApiCall(request: SearchRequest) {
        searchRepository.searchApiCall(request)
    }

    fun clearSearchData() {
        // Observers receive null and must handle it. setValue also has to run on the main thread.
        searchRepository.searchResults.value = null
    }
}
