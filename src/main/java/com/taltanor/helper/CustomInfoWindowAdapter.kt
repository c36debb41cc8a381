/*
 * Plugs into GoogleMap as its InfoWindowAdapter, whose getInfoWindow and getInfoContents callbacks
 * the map calls to get views for a marker's info window.
 */
package com.taltanor.helper

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindowAdapter : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(marker: Marker?): View {
        TODO("Not yet implemented")
    }

    override fun getInfoContents(marker: Marker?): View {
        TODO("Not yet implemented")
    }
}
