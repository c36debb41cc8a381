/*
 * Builds the navigation actions that lead away from the explore screen. The view-all action
 * carries isTopDestination in a Bundle under the same key that ViewAllItemsFragmentArgs.fromBundle
 * requires, while the filters action carries no arguments.
 */
package com.taltanor.ui.explore

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltanor.R

/**
 * Only the companion factories create directions; the outer class itself is not instantiated.
 */
class ExploreFragmentDirections private constructor() {
    private data class ActionExploreFragmentToViewAllItemsFragment(val isTopDestination: Boolean) :
        NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isTopDestination", this.isTopDestination)
            return result
        }

        override fun getActionId(): Int {
            return R.id.action_exploreFragment_to_viewAllItemsFragment
        }
    }

    companion object {
        fun actionExploreFragmentToViewAllItemsFragment(isTopDestination: Boolean): NavDirections {
            return ActionExploreFragmentToViewAllItemsFragment(
                isTopDestination
            )
        }

        fun actionExploreFragmentToFiltersActivity(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_exploreFragment_to_filtersActivity)
        }
    }
}
