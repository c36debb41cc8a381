/*
 * Builds navigation actions for the trip fragment. Each method wraps one action id in a
 * NavDirections that carries no arguments, one leading to explore and one to destination detail.
 */
package com.taltanor.ui.trip

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltanor.R

class TripFragmentDirections private constructor() {
  companion object {
    public fun actionTripFragmentToExploreFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripFragment_to_exploreFragment)

    public fun actionTripFragmentToDestinationDetailActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_tripFragment_to_destinationDetailActivity)
  }
}
