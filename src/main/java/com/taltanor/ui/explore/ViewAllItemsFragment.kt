/*
 * Shows a paged, vertical list of either top or new destinations for PassingData.propertyID,
 * chosen by the isTopDestination argument, and lets the user replace it with place search results.
 * onViewCreated wires everything in a fixed order. checkSource requests each page through the
 * guest or signed-in call, the list observers append the page and set checkScroll, and the scroll
 * listener reads checkScroll before raising offset and calling checkSource again. A picked place
 * suggestion is geocoded and sent to SearchViewModel, whose results replace the adapter data.
 */
package com.taltanor.ui.explore

import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.maps.model.LatLng
import com.taltanor.R
import com.taltanor.customDialog.DialogSignIn
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.BasicButtonClickListener
import com.taltanor.listener.FavouriteItemClickListener
import com.taltanor.listener.ItemClickListener
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.destination.Destination
import com.taltanor.model.favourtite.FavouriteRequest
import com.taltanor.model.search.SearchRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.base.PlaceAutoSuggestAdapter
import com.taltanor.ui.favourite.FavouriteViewModel
import com.taltanor.ui.filter.search.SearchViewModel
import com.taltanor.util.PassingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewAllItemsFragment : BaseFragment() {

    /**
     * Set when a touch drag begins and cleared when a page load fires, so each drag can start at
     * most one load.
     */
    var isScrolling: Boolean = false
    /**
     * Page number sent to the destinations API as a string. It starts at 1, grows by one per
     * requested page and is never reset here.
     */
    var offset: Int = 1
    /**
     * These three are snapshots of the layout manager, refreshed on every onScrolled call and used
     * only for the end-of-list test.
     */
    var currentItems = 0
    var totalItems = 0
    var scrollOutItems = 0
    /**
     * True only while the most recent page held at least 12 items. A shorter page stops any
     * further page requests.
     */
    var checkScroll = false
    /**
     * Read from arguments in checkSource on every page load and decides which API and observer
     * feed the list.
     */
    private var isTopDestination: Boolean = false
    private var destinationAdapter: DestinationAdapter? = null
    var searchRequest: SearchRequest = SearchRequest()
    private lateinit var newDestViewModel: DestinationViewModel
    private lateinit var topDestViewModel: DestinationViewModel
    private lateinit var searchViewModel: SearchViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel
    var destinationsList = ArrayList<Destination>()
    lateinit var linearLayoutManager: LinearLayoutManager
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer stays visible until the first page arrives in one of the list observers.
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes).visibility = View.VISIBLE
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes).startShimmer()
        // The lateinit view models must exist before checkSource and observers use them, and
        // setupUI must run before setPagination because onScrolled reads linearLayoutManager. The
        // first page is requested before observers attach, but LiveData gives an observer its
        // latest value once it becomes active.
        initializeViewModels()
        setupUI()
        checkSource()
        setListeners()
        observers()
        setPagination()
    }

    private fun initializeViewModels() {
        favouriteViewModel = ViewModelProvider(this)[FavouriteViewModel::class.java]
        searchViewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        // Both lookups use the same owner and class, so ViewModelProvider returns one shared
        // instance for topDestViewModel and newDestViewModel.
        topDestViewModel = ViewModelProvider(this)[DestinationViewModel::class.java]
        newDestViewModel = ViewModelProvider(this)[DestinationViewModel::class.java]
    }

    private fun checkSource() {
        // A missing argument reads as false, which selects the new-destinations path.
        isTopDestination = arguments?.getBoolean("isTopDestination") == true
        if (isTopDestination) {
            // The guest flag is read from preferences inside a coroutine on Dispatchers.IO.
            // Comparing with true means a null flag takes the signed-in call.
            CoroutineScope(Dispatchers.IO).launch {
                val isGuestUser = DataStorePreferences.getIsGuestUser()
                if (isGuestUser == true) {
                    topDestViewModel.callGetTopDestinationsGuest(PassingData.propertyID, offset.toString())
                } else {
                    topDestViewModel.callGetTopDestinations(PassingData.propertyID, offset.toString())
                }
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                val isGuestUser = DataStorePreferences.getIsGuestUser()
                if (isGuestUser == true) {
                    newDestViewModel.callGetNewDestinationsGuest(PassingData.propertyID, offset.toString())
                } else {
                    newDestViewModel.callGetNewDestinations(PassingData.propertyID, offset.toString())
                }
            }
        }
    }


    private fun setPagination() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This AbsListView constant has the same value as RecyclerView's dragging state,
                // so it marks the start of a user drag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = linearLayoutManager.childCount
                totalItems = linearLayoutManager.itemCount
                scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition()

                // Load the next page once the user has scrolled to the end of a full page
                if (isScrolling && (currentItems + scrollOutItems == totalItems) && checkScroll) {
                    // Example: with 12 items loaded, 5 attached children and the first visible
                    // item at position 7, 5 + 7 = 12, so offset goes from 1 to 2 and page 2 is
                    // requested. Clearing isScrolling first stops later scroll events from loading
                    // again before the next drag.
                    isScrolling = false
                    offset += 1
                    requireView().findViewById<ProgressBar>(R.id.scrollProgress).visibility = View.VISIBLE
                    checkSource()
                }
            }
        })
    }

    private fun setupUI() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // The adapter gets a favourite toggle callback, an object click that does nothing, and a
        // callback that shows the sign-in prompt.
        destinationAdapter = DestinationAdapter(destinationsList, false, object : FavouriteItemClickListener {
            override fun onItemClick(userId: Int, propertyId: Int, isFavourite: Int, position: Int) {
                // The result of the toggle appears only through favouriteViewModel's loading and
                // error observers.
                favouriteViewModel.callFavouriteRequest(FavouriteRequest(userId, propertyId, isFavourite))
            }
        }, false, object : ItemClickWithObjectListener {
            override fun onItemClick(value: Any?) {
            }

        }, object : ItemClickListener {
            override fun onItemClick() {
                // On confirm, the current activity finishes before LoginActivity starts. Cancel
                // leaves the screen as it is.
                DialogSignIn(requireContext(), object : BasicButtonClickListener {
                    override fun onPositiveButtonClick() {
                        requireActivity().finish()
                        startActivity(Intent(requireContext(), LoginActivity::class.java))
                    }

                    override fun onNegativeButtonClick() {

                    }

                }).show()
            }
        })
        // Stored in a field because onScrolled reads its child count, item count and first visible
        // position.
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setLayoutManager(linearLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = destinationAdapter
    }

    private fun setListeners() {
        requireView().findViewById<ImageView>(R.id.crossView).setOnClickListener {
            // With an empty field the cross acts as back. Either way, the field is then cleared
            // and the keyboard hidden.
            if (requireView().findViewById<AutoCompleteTextView>(R.id.searchEditText).text.isEmpty()) {
                this.requireActivity().onBackPressed()
            }
            requireView().findViewById<AutoCompleteTextView>(R.id.searchEditText).setText("")
            hideKeyboard()
        }
        // The text field's suggestions come from PlaceAutoSuggestAdapter.
        requireView().findViewById<AutoCompleteTextView>(R.id.searchEditText).setAdapter(PlaceAutoSuggestAdapter(this.requireActivity(), android.R.layout.simple_list_item_1))

        requireView().findViewById<AutoCompleteTextView>(R.id.searchEditText).setOnItemClickListener(AdapterView.OnItemClickListener { av, v, index, id ->
            hideKeyboard()
            // The address is stored before geocoding, and its coordinates are filled in once the
            // lookup returns.
            searchRequest.address = requireView().findViewById<AutoCompleteTextView>(R.id.searchEditText).text.toString()
            val address = requireView().findViewById<AutoCompleteTextView>(R.id.searchEditText).text.toString()
            // The place lookup may go over the network, so it runs off the main thread.
            viewLifecycleOwner.lifecycleScope.launch {
                // The lookup result is null when the address has no match or the lookup throws.
                val latlng = withContext(Dispatchers.IO) { getLatLngFromAddress(address) }
                searchRequest.lat = latlng?.latitude.toString()
                searchRequest.lng = latlng?.longitude.toString()
                searchViewModel.callSearchApiCall(searchRequest)
            }
        })
    }

    private fun observers() {
        // Loading state for favourite toggles drives the base fragment's loading indicator.
        favouriteViewModel.loadingState.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) hideLoading() else showLoading()
        }
        favouriteViewModel.errorMsg.observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg == "unauthorized") {
                // An error text of exactly "unauthorized" opens LoginActivity with CLEAR_TASK and
                // NEW_TASK, which clears the task's back stack. Any other message is shown in an
                // alert.
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                showErrorAlert(getString(R.string.alert), errorMsg)
            }
        }
        searchViewModel.getLoadingState().observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                // When a search stops loading, the no-results text is hidden until the results
                // observer decides again.
                requireView().findViewById<TextView>(R.id.noResultsTextView).visibility = View.GONE
                hideLoading()
            } else
                showLoading()
        }
        searchViewModel.getErrorMsg().observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg == "unauthorized") {
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                showErrorAlert(getString(R.string.alert), errorMsg)
            }
        }
        searchViewModel.getSearchResults().observe(viewLifecycleOwner) { results ->
            PassingData.searchRequest = null
            if (results != null) {
                // Empty and null results both hide the list and show the no-results text.
                // Non-empty results show the list again and replace the adapter data.
                if (results.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.noResultsTextView).visibility = View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
                } else {
                    requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
                    // Search results replace the adapter contents, unlike the destination
                    // observers, which append each page.
                    destinationAdapter?.refreshData(results)
                }
            } else {
                requireView().findViewById<TextView>(R.id.noResultsTextView).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            }
        }
        topDestViewModel.getErrorMsg().observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg == "unauthorized") {
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                showErrorAlert(getString(R.string.alert), errorMsg)
            }
        }
        topDestViewModel.getTopDestinationsList().observe(viewLifecycleOwner) { destinations ->
            requireView().findViewById<ProgressBar>(R.id.scrollProgress).visibility = View.GONE
            // A page of 12 or more items enables the next load. For example, a page of 8 leaves
            // checkScroll false, so the list stops paging.
            checkScroll = destinations.size >= 12
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes).visibility = View.GONE
            // Each page is appended to the adapter's list, so earlier pages stay visible.
            destinationAdapter?.destinations?.addAll(destinations)
            destinationAdapter?.notifyDataSetChanged()
        }
        newDestViewModel.getErrorMsg().observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg == "unauthorized") {
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                showErrorAlert(getString(R.string.alert), errorMsg)
            }
        }
        newDestViewModel.getNewDestinationsList().observe(viewLifecycleOwner) { destinations ->
            requireView().findViewById<ProgressBar>(R.id.scrollProgress).visibility = View.GONE
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes).visibility = View.GONE
            checkScroll = destinations.size >= 12
            // Same paging rule as the top-destinations observer: append the page, and allow
            // another load only if the page held at least 12 items.
            destinationAdapter?.destinations?.addAll(destinations)
            destinationAdapter?.notifyDataSetChanged()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container.
        return inflater.inflate(R.layout.fragment_view_all_items, container, false)
    }

    private fun getLatLngFromAddress(address: String): LatLng? {
        val geocoder = Geocoder(requireContext())
        return try {
            // At most one match is requested. The caller runs this on Dispatchers.IO because the
            // lookup can block.
            val addresses = geocoder.getFromLocationName(address, 1)
            if (addresses != null) {
                // An empty result list makes this index throw, and the catch below turns that into
                // null.
                val location = addresses[0]
                LatLng(location.latitude, location.longitude)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
