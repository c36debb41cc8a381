/*
 * Owns one FilterDataRepository per ViewModel and exposes its three MutableLiveData fields as
 * read-only LiveData. callGetFilterDataApiCall starts the request, and its results arrive through
 * those same fields.
 */
package com.taltanor.ui.filter.filterData

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltanor.model.FilterData

class FilterDataViewModel : ViewModel() {

    private var filterDataRepository: FilterDataRepository = FilterDataRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return filterDataRepository.isLoading
    }

    fun getErrorMsg(): LiveData<String> {
        return filterDataRepository.errorMsg
    }

    fun getFilterData(): LiveData<FilterData> {
        return filterDataRepository.filterData
    }

    fun callGetFilterDataApiCall() {
        filterDataRepository.getFilterDataApiCall()
    }
}
