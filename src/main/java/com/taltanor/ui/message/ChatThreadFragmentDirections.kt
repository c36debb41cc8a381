/*
 * Holds the single navigation action from this screen to the search-threads destination. The
 * private constructor leaves the companion factory as the only entry point.
 */
package com.taltanor.ui.message

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.taltanor.R

class ChatThreadFragmentDirections private constructor() {
    companion object {
        fun actionMessageFragmentToSearchThreadsFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_messageFragment_to_searchThreadsFragment)
        }
    }
}
