package com.taltanor.ui.explore

import androidx.lifecycle.ViewModelProvider
import com.taltanor.listener.FavouriteItemClickListener
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.favourtite.FavouriteRequest
import com.taltanor.ui.favourite.FavouriteViewModel

/*
 * Listeners for the explore rows. The rows use the shrunk layout, which has neither a bookmark
 * nor a map icon, so the adapter calls these only if that layout changes; a row tap opens the
 * details screen inside the adapter itself.
 */

fun ExploreFragment.topFavouriteClickListener(): FavouriteItemClickListener = favouriteClickListener()

fun ExploreFragment.newFavouriteClickListener(): FavouriteItemClickListener = favouriteClickListener()

fun ExploreFragment.topItemClickListener(): ItemClickWithObjectListener = mapClickListener()

fun ExploreFragment.newItemClickListener(): ItemClickWithObjectListener = mapClickListener()

/**
 * Sends the new like state of a destination to the favourite API.
 */
private fun ExploreFragment.favouriteClickListener() = object : FavouriteItemClickListener {
    override fun onItemClick(userId: Int, propertyId: Int, isLike: Int, position: Int) {
        ViewModelProvider(this@favouriteClickListener)[FavouriteViewModel::class.java]
            .callFavouriteRequest(FavouriteRequest(userId, propertyId, isLike))
    }
}

/**
 * Explore has no map of its own to show a destination on.
 */
private fun mapClickListener() = object : ItemClickWithObjectListener {
    override fun onItemClick(item: Any?) {
    }
}
