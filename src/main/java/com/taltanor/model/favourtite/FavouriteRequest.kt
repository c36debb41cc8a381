/*
 * Request body with user and property ids and is_like as an int flag.
 */
package com.taltanor.model.favourtite

data class FavouriteRequest(
    var user_id: Int, var property_id: Int,
    var is_like: Int
)
