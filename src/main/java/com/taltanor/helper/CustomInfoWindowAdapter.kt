package com.taltanor.helper

import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomInfoWindowAdapter : GoogleMap.InfoWindowAdapter {

    override fun getInfoWindow(p0: Marker?): View {
        TODO("Not yet implemented")
    }

    override fun getInfoContents(p0: Marker?): View {
        TODO("Not yet implemented")
    }
}
