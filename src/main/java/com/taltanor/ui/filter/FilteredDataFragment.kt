/*
 * Shows paged destination search results for a search request shared through PassingData, with
 * place suggestions, a distance slider and an optional one-shot device location lookup.
 * onViewCreated wires views, observers and listeners, then runs callSearchApi; results arrive
 * through SearchViewModel LiveData and are appended to filteredData, which backs the adapter.
 * Scrolling to the bottom asks for the next page only while the last page was full. Slider moves
 * are debounced for 500 ms before the radius is saved into PassingData.savedFilters and the search
 * restarts. onDestroyView drops the shared request and the view model's data, while searchLatLng
 * and savedFilters stay in PassingData.
 */
package com.taltanor.ui.filter

import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.maps.model.LatLng
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.taltanor.R
import com.taltanor.customDialog.DialogSignIn
import com.taltanor.listener.ItemClickListener
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.SavedFilters
import com.taltanor.model.destination.Destination
import com.taltanor.model.search.SearchRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.base.PlaceAutoSuggestAdapter
import com.taltanor.ui.explore.DestinationAdapter
import com.taltanor.ui.filter.search.SearchViewModel
import com.taltanor.util.Data
import com.taltanor.util.PassingData
import kotlinx.android.synthetic.main.fragment_filtered_data.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

class FilteredDataFragment : BaseFragment(), OnRangeChangedListener {

    /**
     * The list handed to DestinationAdapter in setupViews; the code only clears it or appends to
     * it, each time followed by notifyDataSetChanged.
     */
    var filteredData = ArrayList<Destination>()
    private lateinit var searchAdapter: DestinationAdapter
    private lateinit var searchViewModel: SearchViewModel
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * True only when the last page returned 10 or more items, so a short or empty page stops
     * further page requests.
     */
    var checkScroll = false
    /**
     * currentItems, totalItems and scrollOutItems are refreshed on every onScrolled call and are
     * read only in that call.
     */
    var currentItems = 0
    var totalItems = 0
    var scrollOutItems = 0
    /**
     * Set when a touch drag starts and cleared when a page is requested, so one drag asks for at
     * most one extra page.
     */
    var isScrolling = false
    /**
     * A default request until callSearchApi replaces it with PassingData.searchRequest; place
     * selection and location lookup send whichever instance is current at that moment.
     */
    var searchRequest = SearchRequest()
    /**
     * One-based page number; pagination increments it, and callSearchApi resets it to 1 when the
     * filters changed or the list is empty.
     */
    var offset = 1
    /**
     * Radius in km, between 0 and 1000 as set on the slider; it is sent as text on every search,
     * so it reads "0" while unset.
     */
    var radius = 0
    /**
     * Used only to debounce the slider: each user move removes every pending callback before
     * posting a new one.
     */
    var radiusSearchHandler = Handler()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filtered_data, container, false)
    }

    /**
     * The view model is created first and setupViews runs before observers and setPagination,
     * because those later steps use searchViewModel, searchAdapter and linearLayoutManager, which
     * are lateinit.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseViewModel()
        setupViews()
        observers()
        setupListeners()
        setPagination()
        setRangeSeekbar()
        enableRadiusSearch()
        // Resetting the flag limits the location lookup to one screen opening; its search runs
        // whenever the fix arrives, apart from callSearchApi below.
        if (Data.defaultSearch) {
            fetchLocation()
            Data.defaultSearch = false
        }
        // This runs after setRangeSeekbar, so a saved radius of 1000 replaces the "0 km" label
        // that was just set, and before the search, so the search uses the saved radius.
        checkIfRadiusSet()
        callSearchApi()
    }

    /**
     * Check if radius was set in the saved filters
     */
    private fun checkIfRadiusSet() {
        // Only a radius of exactly 1000 changes the label here; any other saved value keeps the "0
        // km" label until the slider is opened, where enableRadiusSearch writes the real value.
        if (PassingData.savedFilters != null) {
            if (PassingData.savedFilters?.radius != null) {
                radius = PassingData.savedFilters?.radius!!
                if (radius == 1000) {
                    rangeSeekbarDistance.setIndicatorText(radius.toString() + " km+")
                }
            }
        }
    }

    /**
     * Range seekbar setup
     */
    private fun setRangeSeekbar() {
        // The listener is removed while the range and label are set and then attached again, so
        // this setup does not reach onRangeChanged.
        rangeSeekbarDistance.setOnRangeChangedListener(null)
        rangeSeekbarDistance.setRange(0F, 1000F)
        rangeSeekbarDistance.setIndicatorText("0 km")
        rangeSeekbarDistance.setOnRangeChangedListener(this)
    }

    private fun callSearchApi() {
        // With no shared request this does nothing, so a page request or slider change before one
        // exists sends no search.
        if (PassingData.searchRequest != null) {
            // The shared request replaces this fragment's request and is asked for the next page;
            // a search with new filters or on an emptied list starts again at page 1.
            if (PassingData.searchFilterUpdated || filteredData.isEmpty()) offset = 1
            searchRequest = PassingData.searchRequest!!
            searchRequest.page = offset
            // A shared LatLng, from place selection or the location lookup, overrides whatever
            // coordinates the request held.
            if (PassingData.searchLatLng != null) {
                searchRequest.lng = PassingData.searchLatLng!!.longitude.toString()
                searchRequest.lat = PassingData.searchLatLng!!.latitude.toString()
            }
            searchRequest.radius = radius.toString()
            searchViewModel.callSearchApiCall(searchRequest)
            // The list is cleared and the flag reset here, so later pages from scrolling are
            // appended rather than wiping the list again. Example: with updated filters, 20 items
            // shown and offset 3, the request goes out for page 1 and the 20 items are dropped.
            if (PassingData.searchFilterUpdated) {
                filteredData.clear()
                searchAdapter.notifyDataSetChanged()
                PassingData.searchFilterUpdated = false
            }
        }
    }

    private fun initialiseViewModel() {
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    private fun setupListeners() {
        datesButton.setOnClickListener {
            it.findNavController()
                .navigate(FilteredDataFragmentDirections.actionFilteredDataFragmentToCalendarFilterFragment())
        }
        filterIconLayout.setOnClickListener {
            it.findNavController()
                .navigate(FilteredDataFragmentDirections.actionFilteredDataFragmentToFiltersFilterFragment())
        }

        crossView.setOnClickListener {
            // With an empty field the first tap closes the activity; with text, the tap only
            // clears the text and hides the keyboard.
            if (searchEditText.text.isEmpty()) {
                requireActivity().finish()
            }
            searchEditText.setText("")
            hideKeyboard()
        }

        searchEditText.setAdapter(
            PlaceAutoSuggestAdapter(
                requireActivity(),
                android.R.layout.simple_list_item_1
            )
        )
        // Picking a suggestion empties the list and geocodes the chosen text; the result is stored
        // in PassingData.searchLatLng, so later page and radius searches reuse these coordinates.
        searchEditText.onItemClickListener =
            AdapterView.OnItemClickListener { adapterView, view, position, id ->

                hideKeyboard()
                searchRequest.address = searchEditText.text.toString()
                filteredData.clear()
                searchAdapter.notifyDataSetChanged()
                val address = searchEditText.text.toString()
                viewLifecycleOwner.lifecycleScope.launch {
                    // The geocoder looks the place up over the network, so it runs off the main
                    // thread.
                    val latLng = withContext(Dispatchers.IO) { getLatLngFromAddress(address) }
                    PassingData.searchLatLng = latLng
                    searchRequest.lat = latLng?.latitude.toString()
                    searchRequest.lng = latLng?.longitude.toString()
                    searchViewModel.callSearchApiCall(searchRequest)
                }
            }
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun enableRadiusSearch() {
        // Toggles the slider; when opening it, label and thumb are synced to the current radius,
        // e.g. radius 250 shows "250 km" with the thumb at 250.
        radiusIconLayout.setOnClickListener {

            if (rangeSeekbarDistance.visibility == View.VISIBLE) {
                distanceLabel.visibility = View.GONE
                rangeSeekbarDistance.visibility = View.GONE
            } else {
                rangeSeekbarDistance.setIndicatorText(radius.toString() + " km")
                rangeSeekbarDistance.setProgress(radius.toFloat())
                distanceLabel.visibility = View.VISIBLE
                rangeSeekbarDistance.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Asks the geocoder for one match and uses the first; an empty result list throws on index 0,
     * and that or any lookup failure is caught, leaving null.
     */
    private fun getLatLngFromAddress(address: String): LatLng? {
        var latLng: LatLng? = null
        val coder = Geocoder(requireContext())

        try {
            val addresses = coder.getFromLocationName(address, 1)
            if (addresses != null) {
                val location = addresses[0]
                latLng = LatLng(location.latitude, location.longitude)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return latLng
    }

    private fun setPagination() {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            // Loads the next page when the last visible row is the last item. Example: 5 children,
            // first visible position 15 and 20 items gives 5 + 15 = 20, so offset goes from 2 to 3
            // and callSearchApi runs, provided a drag was seen and the last page was full.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                currentItems = linearLayoutManager.childCount
                totalItems = linearLayoutManager.itemCount
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition()
                if (isScrolling && (currentItems + scrollOutItems == totalItems) && checkScroll) {
                    isScrolling = false
                    offset++
                    callSearchApi()
                }
            }
        })
    }

    private fun setupViews() {
        recyclerView.setHasFixedSize(true)
        // A row click stores the destination in PassingData and opens the map screen; the second
        // listener shows the sign-in dialog.
        searchAdapter =
            DestinationAdapter(
                filteredData,
                false,
                FavouriteClickListener(),
                fromFavourites = false,
                object : ItemClickWithObjectListener {
                    override fun onItemClick(item: Any?) {
                        PassingData.destination = (item as Destination)
                        view!!.findNavController()
                            .navigate(FilteredDataFragmentDirections.actionFilteredDataFragmentToMapFilterFragment())
                    }
                },
                object : ItemClickListener {
                    override fun onItemClick() {
                        //Show sign in dialog here
                        DialogSignIn(
                            requireContext(),
                            DialogSignInListener(this@FilteredDataFragment)
                        ).show()
                    }
                }
            )
        searchAdapter.isFromSearch = true
        linearLayoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = searchAdapter
        searchEditText.clearFocus()
    }

    private fun observers() {
        // Any change of loading state hides the no-results text; the results observer shows it
        // again when needed.
        searchViewModel.getLoadingState().observe(viewLifecycleOwner, { isLoading ->
            noResultsTextView.visibility = View.GONE
            if (isLoading)
                showLoading()
            else
                hideLoading()
        })
        // The message "unauthorized" opens LoginActivity with CLEAR_TASK and NEW_TASK, which
        // replaces the whole task; any other message is shown as an alert.
        searchViewModel.getErrorMsg().observe(viewLifecycleOwner, { message ->
            if (message == "unauthorized") {
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                ))
            } else {
                showErrorAlert(getString(R.string.alert), message)
            }
        })
        // An empty page with no items shown switches to the no-results view; an empty page after
        // earlier pages keeps the list and fails the size check. Example: a page of 10 items keeps
        // paging on, while a page of 7 turns it off.
        searchViewModel.getSearchResults().observe(viewLifecycleOwner, { result ->
            scrollProgress.visibility = View.GONE
            if (result != null) {
                if (result.isEmpty() && (filteredData.isNullOrEmpty())) {
                    noResultsTextView.visibility = View.VISIBLE
                    recyclerView.visibility = View.GONE
                } else {
                    noResultsTextView.visibility = View.GONE
                    recyclerView.visibility = View.VISIBLE
                    checkScroll = result.size >= 10
                    filteredData.addAll(result)
                    searchAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    /**
     * Prefers the network provider with coarse accuracy and falls back to GPS with fine accuracy;
     * when neither is enabled no request is made and the callback is never called. A null looper
     * makes Android deliver the update on the calling thread's looper.
     */
    object SingleShotLocationProvider {
        fun requestSingleUpdate(context: Context, callback: LocationCallback) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            var isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            if (isNetworkEnabled) {
                val criteria = Criteria()
                criteria.accuracy = Criteria.ACCURACY_COARSE
                locationManager.requestSingleUpdate(criteria, object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        callback.onNewLocationAvailable(GPSCoordinates(location.latitude, location.longitude))
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

                    override fun onProviderEnabled(provider: String) {}

                    override fun onProviderDisabled(provider: String) {}
                }, null)
            } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val criteria = Criteria()
                criteria.accuracy = Criteria.ACCURACY_FINE
                locationManager.requestSingleUpdate(criteria, object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        callback.onNewLocationAvailable(GPSCoordinates(location.latitude, location.longitude))
                    }

                    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

                    override fun onProviderEnabled(provider: String) {}

                    override fun onProviderDisabled(provider: String) {}
                }, null)
            }
        }

        /**
         * Coordinates are kept as Float, so the Double constructor narrows both values; -1 is the
         * value before a constructor assigns them.
         */
        class GPSCoordinates {
            var longitude = -1F
            var latitude = -1F

            constructor(theLatitude: Float, theLongitude: Float) {
                longitude = theLongitude
                latitude = theLatitude
            }

            constructor(theLatitude: Double, theLongitude: Double) {
                longitude = theLongitude.toFloat()
                latitude = theLatitude.toFloat()
            }
        }

        interface LocationCallback {
            fun onNewLocationAvailable(location: GPSCoordinates?)
        }
    }

    private fun fetchLocation() {
        SingleShotLocationProvider.requestSingleUpdate(requireContext(),
            object : SingleShotLocationProvider.LocationCallback {
                override fun onNewLocationAvailable(location: SingleShotLocationProvider.GPSCoordinates?) {
                    lifecycleScope.launch {
                        getLocationName(location?.latitude.toString(), location?.longitude.toString())
                    }
                }
            })
    }

    /**
     * Reverse geocodes the fix to a "city,country" address, stores the LatLng in PassingData and
     * searches right away. The fix usually arrives after onViewCreated has run callSearchApi, so
     * the request sent is then the shared one. An empty or failed lookup is caught and no search
     * is sent.
     */
    private suspend fun getLocationName(latitude: String, longitude: String) {
        try {
            val geoCoder = Geocoder(requireContext(), Locale.getDefault())
            // The network lookup runs off the main thread.
            val addresses = withContext(Dispatchers.IO) {
                geoCoder.getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
            }
            val city = addresses!![0].locality
            val country = addresses[0].countryName
            PassingData.searchLatLng = LatLng(latitude.toDouble(), longitude.toDouble())
            searchRequest.address = "$city,$country"
            searchRequest.lat = latitude
            searchRequest.lng = longitude
            searchViewModel.callSearchApiCall(searchRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clearing the shared request and the view model's results means the next time this screen
     * opens it does not repeat the previous search; the saved location and filters are kept.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PassingData.searchRequest = null
        searchViewModel.clearSearchData()
        PassingData.searchFilterUpdated = false
    }

    override fun onRangeChanged(
        view: RangeSeekBar?,
        leftValue: Float,
        rightValue: Float,
        isFromUser: Boolean
    ) {
        // Only user drags act here; the value is truncated, e.g. 349.7 shows "349 km" and the
        // delayed search uses 349.
        if (isFromUser) {
            radiusSearchHandler.removeCallbacksAndMessages(null)
            val intLeftValue = leftValue.toInt()
            if (intLeftValue == 1000) {
                rangeSeekbarDistance.setIndicatorText("$intLeftValue km+")
            } else {
                rangeSeekbarDistance.setIndicatorText("$intLeftValue km")
            }
            // Search only once the slider has been still for a moment
            radiusSearchHandler.postDelayed({
                // Only the last move within 500 ms survives, because earlier callbacks were
                // removed, and it does nothing when the value equals the current radius. The new
                // radius is written to savedFilters, which is created if absent, so
                // checkIfRadiusSet restores it next time.
                if (leftValue.toInt() != radius) {
                    radius = leftValue.toInt()
                    if (PassingData.savedFilters != null)
                        PassingData.savedFilters!!.radius = radius
                    else {
                        PassingData.savedFilters = SavedFilters()
                        PassingData.savedFilters!!.radius = radius
                    }
                    // A new radius triggers a search only once a location is known; when no shared
                    // request exists yet, one is built from mostly null arguments and the new
                    // radius.
                    if (PassingData.searchLatLng != null) {
                        if (PassingData.searchRequest == null)
                            PassingData.searchRequest = SearchRequest(
                                1, null, null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                10,
                                null,
                                null,
                                radius = radius.toString()
                            )
                        searchRequest.radius = radius.toString()
                        // Emptying the list makes callSearchApi restart at page 1.
                        filteredData.clear()
                        searchAdapter.notifyDataSetChanged()
                        callSearchApi()
                    }
                }
            }, 500L)
        }
    }

    /**
     * Both touch callbacks are required by OnRangeChangedListener and do nothing; the search is
     * driven by onRangeChanged alone.
     */
    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

    }

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

    }
}
