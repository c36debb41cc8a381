/*
 * Favourite click callback passing user id, property id, like flag and position (default 0).
 */
package com.taltanor.listener

interface FavouriteItemClickListener {

    fun onItemClick(userId: Int, propertyId: Int, isLike: Int, position: Int = 0)

}
