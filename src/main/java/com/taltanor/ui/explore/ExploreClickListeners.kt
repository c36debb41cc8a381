/*
 * Four factories for the explore adapter. The favourite ones return a new FavouriteClickListener
 * on each call, so likes from either list go straight to the favourite API, and the item ones
 * return a listener that ignores the tap.
 */
package com.taltanor.ui.explore

import com.taltanor.listener.FavouriteItemClickListener
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.ui.filter.FavouriteClickListener

/*
 * Listeners for the explore rows. The rows use the shrunk layout, which has neither a bookmark
 * nor a map icon, so the adapter calls these only if that layout changes; a row tap opens the
 * details screen inside the adapter itself.
 */

fun ExploreFragment.topFavouriteClickListener(): FavouriteItemClickListener = FavouriteClickListener()

fun ExploreFragment.newFavouriteClickListener(): FavouriteItemClickListener = FavouriteClickListener()

fun ExploreFragment.topItemClickListener(): ItemClickWithObjectListener = mapClickListener()

fun ExploreFragment.newItemClickListener(): ItemClickWithObjectListener = mapClickListener()

/**
 * Explore has no map of its own to show a destination on.
 */
private fun mapClickListener() = object : ItemClickWithObjectListener {
    override fun onItemClick(item: Any?) {
    }
}
