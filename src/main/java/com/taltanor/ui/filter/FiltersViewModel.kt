/*
 * Holds filter screen state in LiveData held by a ViewModel: the chosen calendar days, a step
 * count, and a selected marker position that starts at -1, below any list index.
 */
package com.taltanor.ui.filter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.prolificinteractive.materialcalendarview.CalendarDay

class FiltersViewModel: ViewModel () {
    val selectedDatesLiveData = MutableLiveData<ArrayList<CalendarDay>>()

    var currentStepCount: MutableLiveData<Int> = MutableLiveData()
    var selectedMarkerPosition: MutableLiveData<Int> = MutableLiveData()

    init {
        selectedMarkerPosition.value = -1
    }
}
