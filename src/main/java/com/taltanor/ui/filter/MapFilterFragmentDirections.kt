/*
 * Navigation actions from the map filter screen, each an action-only direction with no arguments,
 * built from its resource id. The fragment uses the destination-detail action when a marker is
 * tapped.
 */
package com.taltanor.ui.filter

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltanor.R

class MapFilterFragmentDirections private constructor() {
  companion object {
    fun actionMapFilterFragmentToDestinationDetailActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapFilterFragment_to_destinationDetailActivity)

    fun actionMapFilterFragmentToFiltersFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapFilterFragment_to_filtersFilterFragment)

    fun actionMapFilterFragmentToCalendarFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_mapFilterFragment_to_calendarFilterFragment)
  }
}
