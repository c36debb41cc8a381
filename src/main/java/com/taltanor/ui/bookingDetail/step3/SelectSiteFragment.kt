/*
 * Shows a satellite map of one property's sites for the chosen dates, lets the user pick a site
 * that is not booked, books it, then moves on to customer details. Markers are fetched through
 * MarkerViewModel when the view is created and may arrive before or after the map is ready;
 * setUpComplete and the propertyMarkers initialization check decide whether onMapReady or the
 * markers observer draws them. Each drawn site is appended to markerList and tagged with its index
 * there, and onMarkerClick, setPriorSelected and the continue button all look sites up by that
 * index. The chosen index lives in the activity-scoped BookingDetailsViewModel, so it outlives
 * this view and is restored when markers are redrawn.
 */
package com.taltanor.ui.bookingDetail.step3

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.taltanor.R
import com.taltanor.model.IconMarker
import com.taltanor.model.destination.Destination
import com.taltanor.model.mapMarkers.BookMarkerRequest
import com.taltanor.model.mapMarkers.GetMarkersRequest
import com.taltanor.model.mapMarkers.PropertyMarkers
import com.taltanor.model.price.PriceResponse
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.BookingDetailsViewModel
import com.taltanor.util.Data
import com.taltanor.util.DummyData
import com.taltanor.util.PassingData
import com.taltanor.util.Utils

import kotlinx.android.synthetic.main.fragment_select_site.*
import kotlinx.android.synthetic.main.fragment_select_site.view.*

class SelectSiteFragment : BaseFragment(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    // Assigned only in onMapReady; addMarkers is reached only from onMapReady after this
    // assignment or once setUpComplete is true, which keeps it initialized wherever it is used.
    private lateinit var mMap: GoogleMap
    private lateinit var propertyMarkers: PropertyMarkers
    // True from onMapReady until onDestroyView; while false, setUpMarkers adds nothing and the
    // markers observer leaves drawing to onMapReady.
    private var setUpComplete: Boolean = false
    // Count of sites drawn so far; its value before each increment becomes the next marker's tag,
    // so a tag equals the marker's index in markerList as long as both are reset together, as the
    // markers observer does.
    private var totalSiteCount = 0
    private var destinationObject: Destination? = null
    // Drawn sites in draw order, indexed by the integer in each marker's tag and by the stored
    // selection.
    private val markerList = ArrayList<IconMarker>()
    private lateinit var bookMarker: MarkerViewModel
    private lateinit var getMarkers: MarkerViewModel
    // Shared with the other booking steps through the activity; selectedMarkerPosition holds -1
    // for no selection, otherwise an index into markerList.
    private val viewModel: BookingDetailsViewModel by activityViewModels()

    // Read from the arguments in callGetMarkerApi and passed on with cartData when booking
    // succeeds.
    var subTotal: String = ""
    var cartData: PriceResponse? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_site, container, false)
    }


    // Order matters: the view models are fetched before observers and callGetMarkerApi use them,
    // and the markers request starts before the map is requested, so either may finish first.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emptied so that callGetMarkerApi sees no markers and requests them again for this new
        // view.
        markerList.clear()
        viewModel.currentStepCount.value = 3
        Data.backFromMap = true
        setUpSource()
        initialiseViewModel()
        observers()
        setupViews()
        setupListeners()
        callGetMarkerApi()
        view.mapView.onCreate(savedInstanceState)
        view.mapView.getMapAsync(this)
        view.mapView.onResume()
    }

    @SuppressLint("SetTextI18n")
    private fun setPriorSelected() {
        // -1 means nothing was chosen; otherwise the stored index must still be valid for the
        // newly drawn markerList, or the lookups below throw.
        if (viewModel.selectedMarkerPosition.value != -1) {
            siteSelectedView.text = "Site ${viewModel.selectedMarkerPosition.value!! + 1} Selected"
            setUpSiteDetails()
            // Passing pink as false picks the booked icon for a booked site and the grey icon for
            // any other.
            markerList[viewModel.selectedMarkerPosition.value!!].marker.setIcon(
                bitmapDescriptorFromVector(
                    requireContext(),
                    false,
                    markerList[viewModel.selectedMarkerPosition.value!!].icon,
                    markerList[viewModel.selectedMarkerPosition.value!!].pinkIcon,
                    markerList[viewModel.selectedMarkerPosition.value!!].bookedIcon,
                    markerList[viewModel.selectedMarkerPosition.value!!].isBooked
                )
            )
            markerList[viewModel.selectedMarkerPosition.value!!].marker.isVisible = true
        }
    }

    private fun setUpSource() {
        // Throws if no destination was passed in.
        destinationObject = PassingData.destination!!
    }

    private fun callGetMarkerApi() {
        // A missing key gives the text "null", since toString on a null String? returns that; a
        // missing propertyId reads as 0, and missing arguments throw.
        val checkIn = arguments?.getString("checkIn").toString()
        val checkOut = arguments?.getString("checkOut").toString()
        val propertyId = arguments!!.getInt("propertyId")
        subTotal = arguments?.getString("subTotal").toString()

        cartData = arguments?.let { SelectSiteFragmentArgs.fromBundle(it).cartData }
        // Requests markers only when none are drawn yet.
        if (markerList.isEmpty()) {
            val request = GetMarkersRequest(checkIn, checkOut, propertyId)
            getMarkers.callGetMarkers(request)
        }

    }


    private fun initialiseViewModel() {
        // ViewModelProvider returns the instance already stored for this owner and class, so this
        // second call yields the same object as the first and both fields name one
        // MarkerViewModel.
        bookMarker = ViewModelProvider(this).get(MarkerViewModel::class.java)
        getMarkers = ViewModelProvider(this).get(MarkerViewModel::class.java)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        continueView.setOnClickListener {
            // isSelected is set by the selection observer in setupViews, so the booking request
            // goes out only once a site is chosen.
            if (it.isSelected) {
                val markerPosition = viewModel.selectedMarkerPosition.value!!
                // The marker's own coordinates are sent as decimal strings, along with its type
                // such as "Caravan".
                val markerLat = markerList[markerPosition].marker.position.latitude.toString()
                val markerLng = markerList[markerPosition].marker.position.longitude.toString()
                val markerType = markerList[markerPosition].markerType
                val bookRequest = BookMarkerRequest(
                    markerLat,
                    markerLng,
                    markerType
                )
                bookMarker.callBookMarker(bookRequest)
            }
        }

        // Stop the surrounding scroll view from taking over map gestures
        mapView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE ->
                    scrollView.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    scrollView.requestDisallowInterceptTouchEvent(false)
            }
            // The listener's result is whatever the map view returns for the event.
            mapView.onTouchEvent(event)
        }

        // DOWN and MOVE claim the gesture from the scroll view but return false so the event is
        // not consumed here; UP releases it and, like every other action, returns true.
        imageView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    scrollView.requestDisallowInterceptTouchEvent(true)
                    false
                }
                MotionEvent.ACTION_UP -> {
                    scrollView.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> true
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        // Index 0 shows "Site 1 Selected"; -1 disables the continue button and leaves the text as
        // it was.
        viewModel.selectedMarkerPosition.observe(viewLifecycleOwner) {
            continueView.isSelected = it != -1
            if (it > -1) siteSelectedView.text = "Site ${it + 1} Selected"
        }
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        val inflater = requireActivity().layoutInflater
        // Inflated once and reused by every marker's info window, so each call overwrites its text
        // and icon.
        val customView = inflater.inflate(R.layout.custom_marker_window, null)
        val siteNumberView = customView.findViewById<TextView>(R.id.siteNumber)
        val iconView = customView.findViewById<ImageView>(R.id.startDrawable)

        // With no map supplied nothing is set up and setUpComplete stays false, so no markers are
        // drawn on this view.
        if (googleMap != null) {
            mMap = googleMap
            setUpComplete = true
            googleMap.setOnMarkerClickListener(this)
            mMap.mapType = GoogleMap.MAP_TYPE_SATELLITE

            mMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
                override fun getInfoWindow(marker: Marker?): View? {
                    // Titles come from setUpMarkers as "counter,type"; for "3,Caravan" this shows
                    // 3 with the caravan icon. A title with no comma makes text[1] throw, and a
                    // type other than the three listed leaves the previous icon in place.
                    val text = marker?.title.toString().split(',')
                    siteNumberView.text = text[0]
                    when (text[1]) {
                        "Campsite" -> iconView.setImageResource(R.drawable.ic_camping)
                        "Caravan" -> iconView.setImageResource(R.drawable.ic_caravan)
                        "Motor_home" -> iconView.setImageResource(R.drawable.ic_motorhome)
                    }
                    // Returning null makes the map use its default frame around the view from
                    // getInfoContents.
                    return null
                }

                override fun getInfoContents(marker: Marker?): View {
                    return customView
                }
            })

            // Markers that arrived before the map was ready are drawn now.
            if (::propertyMarkers.isInitialized) {
                addMarkers()
                setPriorSelected()
            }
        }
    }


    private fun addMarkers() {

        // Removes every marker from the map but does not empty markerList, so both callers rely on
        // it being cleared beforehand.
        mMap.clear()

        if (propertyMarkers.markers?.campsiteMarkers != null && !propertyMarkers.markers?.campsiteMarkers.isNullOrEmpty()) {
            // The count restarts at 1 for each type, so titles number sites within their type,
            // while tags and "Site N" text use the global index. That index counts only sites
            // drawn, so it stays an index into markerList when a site has no position.
            var count = 1
            // Example: campsites A with a position, B without, C with, then caravan D gives titles
            // "1,Campsite", "3,Campsite", "1,Caravan" and tags "0", "1", "2".
            for (site in propertyMarkers.markers?.campsiteMarkers.orEmpty()) {
                val pos = if (site.lat != null && site.lng != null) LatLng(site.lat!!, site.lng!!) else null
                // Only the exact status "booked" marks a site unavailable.
                val isBooked = site.status == "booked"
                if (pos != null) {
                    setUpMarkers(
                        pos,
                        R.drawable.ic_group_pin_gray,
                        R.drawable.ic_group_pin_pink,
                        R.drawable.ic_booked_campsite,
                        count,
                        "Campsite",
                        isBooked
                    )
                    totalSiteCount++
                }
                count++
            }
        }

        if (propertyMarkers.markers?.caravanMarkers != null && !propertyMarkers.markers?.caravanMarkers.isNullOrEmpty()) {
            var count = 1
            for (site in propertyMarkers.markers?.caravanMarkers.orEmpty()) {
                val pos = if (site.lat != null && site.lng != null) LatLng(site.lat!!, site.lng!!) else null
                val isBooked = site.status == "booked"
                if (pos != null) {
                    setUpMarkers(
                        pos,
                        R.drawable.ic_pin_caravan,
                        R.drawable.ic_pin_caravan_pink,
                        R.drawable.ic_booked_caravan,
                        count,
                        "Caravan",
                        isBooked
                    )
                    totalSiteCount++
                }
                count++
            }
        }

        if (propertyMarkers.markers?.motorMarkers != null && !propertyMarkers.markers?.motorMarkers.isNullOrEmpty()) {
            var count = 1
            for (site in propertyMarkers.markers?.motorMarkers.orEmpty()) {
                val pos = if (site.lat != null && site.lng != null) LatLng(site.lat!!, site.lng!!) else null
                val isBooked = site.status == "booked"
                if (pos != null) {
                    setUpMarkers(
                        pos,
                        R.drawable.ic_pin_motorhome,
                        R.drawable.ic_pin_motorhome_pink,
                        R.drawable.ic_booked_motorhome,
                        count,
                        "Motor_home",
                        isBooked
                    )
                    totalSiteCount++
                }
                count++
            }
        }

        // Each setUpMarkers call moved the camera to its marker, so this zooms in on the last site
        // drawn; with no sites it only zooms.
        mMap.animateCamera(CameraUpdateFactory.zoomTo(10.0f))
    }


    @SuppressLint("CheckResult")
    private fun setUpMarkers(
        markerPosition: LatLng,
        drawableIcon: Int,
        pinkIcon: Int,
        bookedIcon: Int,
        counter: Int,
        markerType: String,
        isBooked: Boolean
    ) {
        // addMarkers runs only with the map ready, so this check holds on every path shown.
        if (setUpComplete) {
            val marker = mMap.addMarker(
                MarkerOptions().position(markerPosition).icon(
                    context?.let {
                        bitmapDescriptorFromVector(
                            it,
                            false,
                            drawableIcon,
                            pinkIcon,
                            bookedIcon,
                            isBooked
                        )
                    }
                ).title("$counter,$markerType")
            )
            // The caller increments totalSiteCount only after this returns, so the tag is the
            // index this marker takes in markerList on the next line.
            marker.tag = totalSiteCount.toString()
            markerList.add(IconMarker(marker, drawableIcon, pinkIcon, bookedIcon, markerType, isBooked))
            // Recenters on each new marker as it is added.
            mMap.moveCamera(CameraUpdateFactory.newLatLng(markerPosition))
        }
    }

    // Picks the booked icon first, then the pink one when pink is set, else the grey one, and
    // renders it at its intrinsic size with R.drawable.empty_vector drawn on top.
    private fun bitmapDescriptorFromVector(
        context: Context,
        pink: Boolean,
        grey: Int,
        tint: Int,
        bookedIcon: Int,
        isBooked: Boolean
    ): BitmapDescriptor {

        val vectorDrawable: Drawable?

        when {
            isBooked -> vectorDrawable = ContextCompat.getDrawable(context, bookedIcon)
            pink -> vectorDrawable = ContextCompat.getDrawable(context, tint)
            else -> vectorDrawable = ContextCompat.getDrawable(context, grey)
        }

        vectorDrawable?.setBounds(
            0, 0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )

        val overlayDrawable = ContextCompat.getDrawable(context, R.drawable.empty_vector)

        // The overlay sits 40 px right of and 20 px below the top-left corner; any part beyond the
        // base icon's size falls outside the bitmap and is not drawn.
        overlayDrawable?.setBounds(
            40,
            20,
            40 + overlayDrawable.intrinsicWidth,
            20 + overlayDrawable.intrinsicHeight
        )
        // Throws if the chosen icon cannot be loaded; ARGB_8888 keeps the transparency around the
        // pin shape.
        val bm = Bitmap.createBitmap(
            vectorDrawable!!.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bm)
        vectorDrawable.draw(canvas)
        if (overlayDrawable != null) {
            overlayDrawable.draw(canvas)
        }
        return BitmapDescriptorFactory.fromBitmap(bm)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onMarkerClick(marker: Marker?): Boolean {
        // Tags are set only by setUpMarkers, so every marker on this map carries the string form
        // of its markerList index.
        val markerPosition = (marker?.tag as String).toInt()
        // A booked site cannot be chosen: the stored selection stays as it was and only the text
        // and continue button change.
        if (!markerList[markerPosition].isBooked) {
            setUpSiteDetails()
            markerList[markerPosition].marker.setIcon(
                bitmapDescriptorFromVector(
                    requireContext(),
                    false,
                    markerList[markerPosition].icon,
                    markerList[markerPosition].pinkIcon,
                    markerList[markerPosition].bookedIcon,
                    markerList[markerPosition].isBooked
                )
            )
            viewModel.selectedMarkerPosition.value = markerPosition
            siteSelectedView.text = "Site ${markerPosition + 1} Selected"
        } else {
            siteSelectedView.text =
                "Site ${markerPosition + 1} is unavailable"
            // Set directly because the stored selection is not changed here, so its observer does
            // not run to update the button.
            continueView.isSelected = false
        }
        // Returning false lets the map also run its default click handling, which centers the
        // marker and opens its info window.
        return false
    }


    private fun setUpSiteDetails() {
        // Rows are added only while the flow is not visible; once shown it stays visible, so later
        // selections do not add them again.
        if (siteDetailFlow.visibility != View.VISIBLE) {
            val listTextIcon = DummyData.siteDetails
            for (detail in listTextIcon) {
                Utils.createTextViewAndAddInFlowWithLeftIcon(
                    requireContext(),
                    detail.title,
                    detail.icon,
                    view?.viewGroup,
                    view?.siteDetailFlow
                )

            }
        }
        siteDetailFlow.visibility = View.VISIBLE
    }

    private fun observers() {


        // An "unauthorized" error opens login in a new task that clears this one; any other
        // message shows an alert.
        getMarkers.getErrorMsg().observe(viewLifecycleOwner) { error ->
            if (error == "unauthorized") {
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else showErrorAlert(getString(R.string.alert), error)
        }

        // Each new marker set replaces the old one completely, resetting the counter and list that
        // the tags depend on.
        getMarkers.getMarkers().observe(viewLifecycleOwner) {
            totalSiteCount = 0
            propertyMarkers = PropertyMarkers()
            this.markerList.clear()
            this.propertyMarkers = it
            // Markers that arrive before the map is ready are stored in propertyMarkers and drawn
            // by onMapReady.
            if (setUpComplete) {
                addMarkers()
                setPriorSelected()
            }
        }

        // Because bookMarker and getMarkers are one instance, this loading state covers both the
        // markers request and the booking.
        bookMarker.getLoadingState().observe(viewLifecycleOwner) {
            if (!it) hideLoading()
            else showLoading()
        }

        bookMarker.getErrorMsg().observe(viewLifecycleOwner) { error ->
            if (error == "unauthorized") {
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else showErrorAlert(getString(R.string.alert), error)
        }

        // Only a true success navigates; cartData must have been read from the arguments, or the
        // !! throws.
        bookMarker.getSuccessState().observe(viewLifecycleOwner) { success ->
            if (success == true) {
                view?.findNavController()?.navigate(
                    SelectSiteFragmentDirections.actionSelectSiteFragmentToCustomerDetailsFragment(
                        subTotal, cartData!!
                    )
                )
            }
        }
    }

    // MapView needs its host's lifecycle forwarded; onPause below does the same for pausing.
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroyView() {
        // The map goes with this view; the next view's map is ready only at its own onMapReady.
        mapView.onDestroy()
        // Cleared so markers arriving before the next view's map is ready are only stored, not
        // drawn onto the destroyed map.
        setUpComplete = false
        super.onDestroyView()
        bookMarker.clear()
    }


}
