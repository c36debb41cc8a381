/*
 * Holds a map Marker with three icon Ints, its type string and a booked flag.
 */
package com.taltanor.model

import com.google.android.gms.maps.model.Marker

data class IconMarker(var marker: Marker, var icon:Int, var pinkIcon: Int,var bookedIcon:Int, var markerType:String ,var isBooked:Boolean=false) {}
