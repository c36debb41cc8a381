/*
 * Adds one Boolean LiveData, updatePicture, to the state that BaseViewModel provides.
 */
package com.taltanor.ui.main

import androidx.lifecycle.MutableLiveData

import com.taltanor.ui.base.BaseViewModel

class MainViewModel : BaseViewModel() {
    var updatePicture = MutableLiveData<Boolean>()
}
