/*
 * Shows the shared destination's campsite, motorhome and caravan pitches as numbered markers on a
 * map, and opens the destination details when a marker is tapped. When the map view delivers the
 * GoogleMap, onMapReady stores it, builds markers from PassingData.destination into markersList,
 * and installs an info window adapter that finds entries by marker title. The fragment forwards
 * its own lifecycle callbacks to the map view. It clears the shared destination when its view is
 * destroyed.
 */
package com.taltanor.ui.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.taltanor.R
import com.taltanor.helper.CustomMapView
import com.taltanor.model.destination.Markers
import com.taltanor.ui.base.BaseFragment
import com.taltanor.util.PassingData

class MapFilterFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    /**
     * Set only in onMapReady; addMarkers and the info window adapter use it, so they must not run
     * before the map is ready.
     */
    private lateinit var mMap: GoogleMap
    /**
     * Map markers in the order they were added, so each one lines up by index with its entry in
     * markersList.
     */
    private var markerList = arrayListOf<Marker>()
    private val viewModel: FiltersViewModel by activityViewModels()

    /**
     * One entry per pin of the destination. addMarkers fills it and assigns siteName, which
     * getInfoWindow matches against marker titles.
     */
    val markersList = arrayListOf<Markers>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_map_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map view needs its lifecycle calls forwarded by hand. onCreate must run before
        // getMapAsync, and onResume is called straight away so the map renders; the fragment's
        // pause, resume and view destruction are forwarded below.
        requireView().findViewById<CustomMapView>(R.id.mapView).apply {
            onCreate(savedInstanceState)
            getMapAsync(this@MapFilterFragment)
            onResume()
        }

        clickListeners()
    }

    private fun clickListeners() {
        requireView().findViewById<CardView>(R.id.cardViewBack).setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The info window view is inflated once and shared by all markers, so getInfoWindow rewrites
     * its text and icon for each marker before it is shown. With a null map nothing is set up.
     */
    override fun onMapReady(googleMap: GoogleMap?) {

        val layoutInflater = requireActivity().layoutInflater
        val infoWindowView = layoutInflater
            .inflate(R.layout.custom_marker_window, null)

        val siteNumber: TextView = infoWindowView.findViewById(R.id.siteNumber)
        val startDrawable: ImageView = infoWindowView.findViewById(R.id.startDrawable)

        if (googleMap != null) {
            mMap = googleMap
            googleMap.setOnMarkerClickListener(this)
            addMarkers()
            mMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                // getInfoWindow returns null, so the default frame
                // is drawn around the view returned here
                override fun getInfoContents(marker: Marker?): View? {
                    return infoWindowView
                }

                override fun getInfoWindow(marker: Marker?): View? {
                    // The loop stops at the first entry whose siteName equals the title and picks
                    // the icon from that entry's pin; a pin not listed below leaves the previous
                    // icon in place.
                    siteNumber.text = marker?.title.toString()
                    for (i in 0 until markersList.size){
                        if (markersList[i].siteName == marker?.title){
                            when(markersList[i].markerPin) {
                                R.drawable.ic_motorhome_marker_pin -> {
                                    startDrawable.setImageResource(R.drawable.ic_motorhome)
                                }
                                R.drawable.ic_caravan_marker_pin -> {
                                    startDrawable.setImageResource(R.drawable.ic_caravan)

                                }
                                R.drawable.ic_group_pin_gray -> {
                                    startDrawable.setImageResource(R.drawable.ic_camping)

                                }
                            }
                            break
                        }
                    }
                    return null
                }
            })
        }
    }

    /**
     * Builds entries in a fixed order: campsites, then motorhomes, then caravans. Numbering
     * follows that order, so with two campsites and one motorhome the titles are "1", "2", "3" and
     * the third is a motorhome. Every entry must have non-null lat, lng and markerPin, or the !!
     * calls throw.
     */
    private fun addMarkers() {

        // Fallback camera target. It is used only when no marker is added, since the loop
        // overwrites both values with each marker's position.
        var lat = 33.0
        var lng = 74.0

        if (PassingData.destination != null){
            PassingData.destination?.let {
                if (!it.campsiteMarkers.isNullOrEmpty()){
                    for (i in 0 until it.campsiteMarkers!!.size){
                        val markers = Markers().apply {
                            this.lat = it.campsiteMarkers!![i].lat
                            this.lng = it.campsiteMarkers!![i].lng
                            this.markerPin = R.drawable.ic_group_pin_gray
                        }
                        markersList.add(markers)
                    }
                }
                if (!it.motorMarkers.isNullOrEmpty()){
                    for (i in 0 until it.motorMarkers?.size!!){
                        val markers = Markers().apply {
                            this.lat = it.motorMarkers!![i].lat
                            this.lng = it.motorMarkers!![i].lng
                            this.markerPin = R.drawable.ic_motorhome_marker_pin
                        }
                        markersList.add(markers)
                    }
                }
                if (!it.caravanMarkers.isNullOrEmpty()){
                    for (i in 0 until it.caravanMarkers?.size!!){
                        val markers = Markers().apply {
                            this.lat = it.caravanMarkers!![i].lat
                            this.lng = it.caravanMarkers!![i].lng
                            this.markerPin = R.drawable.ic_caravan_marker_pin
                        }
                        markersList.add(markers)
                    }
                }
            }
        }

        for (i in 0 until markersList.size){

            lat = markersList[i].lat!!
            lng = markersList[i].lng!!

            val latLng = LatLng(lat, lng)
            val marker = mMap.addMarker(
                MarkerOptions().position(latLng)
                    .icon(
                        context?.let {context ->
                            bitmapDescriptorFromVector(context, false, markersList[i].markerPin!!)  })
                    .title((i+1).toString())
            )
            // siteName repeats the 1-based title so the info window can find this entry, while the
            // tag keeps the 0-based index.
            markersList[i].siteName = (i+1).toString()
            marker.tag = i.toString()
            markerList.add(marker)
            // The camera jumps to each marker in turn; the animation below then zooms to level 12
            // on the last one over 2000 ms.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))

        }

        val latLng = LatLng(lat, lng)
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f), 2000, null)
    }

    /**
     * Rasterises the pin drawable at its intrinsic size and draws the empty_vector overlay on top,
     * offset 40 px right and 20 px down; any part of the overlay past the pin's bounds is clipped.
     * Callers here pass isPink as false, so markerPin is the drawable used.
     */
    private fun bitmapDescriptorFromVector(
        context: Context,
        isPink: Boolean,
        markerPin: Int,
    ): BitmapDescriptor? {

        val vectorDrawable = if (isPink){
            ContextCompat.getDrawable(context, R.drawable.ic_group_pin_pink)
        } else {
            ContextCompat.getDrawable(context, markerPin)
        }
        vectorDrawable?.setBounds(0, 0, vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight)

        val emptyVector = ContextCompat.getDrawable(context, R.drawable.empty_vector)
        emptyVector?.setBounds(40, 20, 40 + emptyVector.intrinsicWidth, 20 + emptyVector.intrinsicHeight)

        // If the pin resource resolves to no drawable, the !! throws here.
        val bitmap = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)

        if (emptyVector != null) emptyVector.draw(canvas)

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onResume() {
        super.onResume()
        // view is null once the view is destroyed, so the safe calls skip forwarding in that case.
        view?.findViewById<CustomMapView>(R.id.mapView)?.onResume()
    }

    override fun onPause() {
        view?.findViewById<CustomMapView>(R.id.mapView)?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        requireView().findViewById<CustomMapView>(R.id.mapView).onDestroy()
        super.onDestroyView()
        // Because the shared destination is cleared after the map is torn down, a later addMarkers
        // finds nothing unless a new destination is set.
        PassingData.destination = null
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        // A pitch opens its destination's details. Returning false keeps the map's default
        // behaviour: open the info window and centre on the marker.
        PassingData.destination?.postId?.let { PassingData.propertyId = it }
        findNavController().navigate(MapFilterFragmentDirections.actionMapFilterFragmentToDestinationDetailActivity())
        return false
    }

}
