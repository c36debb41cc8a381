/*
 * Navigation actions from the filtered results screen to the filters, map and calendar filter
 * screens. Each one returns an ActionOnlyNavDirections that holds just its action id and passes no
 * arguments.
 */
package com.taltanor.ui.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltanor.R

class FilteredDataFragmentDirections private constructor() {
  companion object {
    fun actionFilteredDataFragmentToFiltersFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filteredDataFragment_to_filtersFilterFragment)

    fun actionFilteredDataFragmentToMapFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filteredDataFragment_to_mapFilterFragment)

    fun actionFilteredDataFragmentToCalendarFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_filteredDataFragment_to_calendarFilterFragment)
  }
}
