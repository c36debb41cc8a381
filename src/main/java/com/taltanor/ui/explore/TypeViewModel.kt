/*
 * Exposes TypeRepository's loading, error and type-list LiveData to the UI and starts the fetch
 * when asked.
 */
package com.taltanor.ui.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltanor.model.propertyTypes.Type

import java.util.ArrayList

class TypeViewModel : ViewModel() {

    private var typeRepository = TypeRepository()

    fun getLoadingState(): LiveData<Boolean> {
        return typeRepository.isLoading
    }

    fun getErrorMsg(): LiveData<String> {
        return typeRepository.errorMsg
    }

    fun getTypeList(): LiveData<ArrayList<Type>> {
        return typeRepository.typesList
    }

    fun callGetTypes() {
        typeRepository.getTypesApiCall()
    }

    /**
     * Posts an empty list so observers of getTypeList see no types, without making a new request.
     */
    fun clear() {
        typeRepository.typesList.postValue(ArrayList())
    }

}
