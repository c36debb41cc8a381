/*
 * Process-wide mutable holder that lets screens hand booking, search, chat and sign-up data to
 * each other without passing it through intents or arguments. Each field lives in the companion
 * object, so every reader sees the last value written by any screen. Nothing here is persisted or
 * synchronised, and the nullable fields stay null until some caller assigns them.
 */
package com.taltanor.util

import com.google.android.gms.maps.model.LatLng
import com.taltanor.model.SavedFilters
import com.taltanor.model.auth.User
import com.taltanor.model.chat.ChatThreadsResponse
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.model.destination.Destination
import com.taltanor.model.destination.ExtraService
import com.taltanor.model.price.PriceRequest
import com.taltanor.model.search.SearchRequest

class PassingData {
    companion object {
        var totalAdultCount:Int? = null
        var totalGuestCount:Int? = null
        var totalInfantCount:Int? = null
        var totalChildrenCount:Int? = null
        var propertyID = 0
        var cookie: String? = null
        var searchLatLng: LatLng? = null
        var radius: Float? = null
        var messageThread: ArrayList<ChatThreadsResponse>? = null
        var propertyPosition: Int = 0
        var destination: Destination? = null
        var searchRequest : SearchRequest? = null
        var savedFilters: SavedFilters? = null
        var checkInCheckOutRequest: PriceRequest? = null
        var checkoutRequest: CheckOutRequest? = null
        var extra_service : ArrayList<ExtraService>? = null
        var unactivatedUser: User? = null
        var tempToken: String? = null
        var searchFilterUpdated = false
        /**
         * propertyID and propertyId are separate fields, so writing one leaves the other
         * unchanged.
         */
        var propertyId: Int = 0
    }
}
