/*
 * Carries the single required isTopDestination flag for the view-all screen, written to and read
 * from a Bundle under the key ExploreFragmentDirections also uses.
 */
package com.taltanor.ui.explore

import android.os.Bundle

import androidx.navigation.NavArgs

data class ViewAllItemsFragmentArgs(
    val isTopDestination: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isTopDestination", this.isTopDestination)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAllItemsFragmentArgs {
            bundle.setClassLoader(ViewAllItemsFragmentArgs::class.java.classLoader)
            val __isTopDestination : Boolean
            // A missing key throws IllegalArgumentException instead of defaulting, because the
            // argument has no default value.
            if (bundle.containsKey("isTopDestination")) {
                __isTopDestination = bundle.getBoolean("isTopDestination")
            } else {
                throw IllegalArgumentException("Required argument \"isTopDestination\" is missing and does not have an android:defaultValue")
            }
            return ViewAllItemsFragmentArgs(__isTopDestination)
        }
    }
}
