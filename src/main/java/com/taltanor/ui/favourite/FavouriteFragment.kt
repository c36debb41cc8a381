/*
 * Shows the user's favourite destinations for one selected type at a time, with a row of types
 * above a paged vertical list of favourites. Guest users get only the empty-state group; other
 * users trigger the type fetch, whose result selects the first type and loads page 1 of its
 * favourites. Tapping a type clears the list and reloads from page 1, and scrolling to the end
 * asks for the next page while `checkScroll` allows it. Unliking a row stores its index and raises
 * `removeFavourite`, so the success and loading observers remove that row and show the loading
 * dialog only for removals.
 */
package com.taltanor.ui.favourite

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.FavouriteItemClickListener
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.favourtite.FavouriteRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.explore.DestinationAdapter
import com.taltanor.ui.explore.DestinationTypeAdapter
import com.taltanor.ui.explore.TypeViewModel
import kotlinx.coroutines.launch

class FavouriteFragment : BaseFragment() {

    private lateinit var typesViewModel: TypeViewModel
    private lateinit var favouriteViewModel: FavouriteViewModel

    private lateinit var typeAdapter: DestinationTypeAdapter
    private lateinit var favouriteAdapter: DestinationAdapter

    /**
     * Type id sent with every next-page request from the scroll listener; it is set when a type is
     * tapped.
     */
    private var selectedTypeId = 0
    /**
     * Adapter position of the row being unliked; the `successState` observer removes this index
     * once the request succeeds.
     */
    private var removeAtIndex = -1
    /**
     * True from an unlike tap until the next loading-false event, so page loads never show the
     * loading dialog.
     */
    private var removeFavourite = false
    /**
     * 1-based page number, sent as a string. It is reset to 1 on a type tap or a new type list,
     * and increased before each next-page request.
     */
    var offset = 1
    /**
     * True only when the last page brought at least 12 items; a shorter page stops further paging
     * requests.
     */
    var checkScroll = false

    var currentItems = 0
    var totalItems = 0
    var scrollOutItems = 0
    /**
     * Set when the user starts dragging and cleared when a page is requested, so one drag asks for
     * at most one page.
     */
    var isScrolling = false

    lateinit var linearLayoutManager: LinearLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favourite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.exploreTypeRecyclerView)
            .setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.favouriteRecyclerView).setHasFixedSize(true)
        initializeViewModels()
        // The guest flag is read in the view lifecycle scope, which cancels this work with the
        // view; a null flag counts as a non-guest and loads data.
        viewLifecycleOwner.lifecycleScope.launch {
            val isGuestUser = DataStorePreferences.getIsGuestUser()
            if (isGuestUser == true) {
                requireView().findViewById<Group>(R.id.itemPresentGroup)
                    .visibility = View.INVISIBLE
                requireView().findViewById<TextView>(R.id.activityLabel).visibility =
                    View.INVISIBLE
                requireView().findViewById<Group>(R.id.noItemGroup).visibility =
                    View.VISIBLE
            } else {
                callApis()
            }
        }
        // The order matters: `clickListeners` creates both adapters and `linearLayoutManager`, and
        // the observer lambdas and the scroll listener use them.
        clickListeners()
        observers()
        setPagination()

    }

    private fun callApis() {
        typesViewModel.callGetTypes()
    }

    private fun initializeViewModels() {
        typesViewModel = ViewModelProvider(this).get(
            TypeViewModel::class.java
        )
        favouriteViewModel = ViewModelProvider(this).get(
            FavouriteViewModel::class.java
        )
    }

    private fun noItemsUI() {
        requireView().findViewById<TextView>(R.id.noFavourite).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.favouriteRecyclerView).visibility =
            View.GONE
    }

    private fun setPagination() {
        requireView().findViewById<RecyclerView>(R.id.favouriteRecyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The `AbsListView` touch-scroll constant has the same value as
                    // `RecyclerView.SCROLL_STATE_DRAGGING`, so this matches a finger drag.
                    if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                        isScrolling = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    currentItems = linearLayoutManager.childCount
                    totalItems = linearLayoutManager.itemCount
                    scrollOutItems = linearLayoutManager.findFirstVisibleItemPosition()
                    // The end is reached when visible children plus the first visible position
                    // equal the total. For example, 4 children + position 8 = 12 items, so page 2
                    // is requested.
                    if (isScrolling && (currentItems + scrollOutItems == totalItems) && checkScroll) {
                        isScrolling = false
                        offset += 1
                        favouriteViewModel.callGetFavourites(selectedTypeId, offset.toString())
                        requireView().findViewById<ProgressBar>(R.id.scrollProgress)
                            .visibility = View.VISIBLE
                    }
                }

            })
    }

    private fun clickListeners() {
        typeAdapter =
            DestinationTypeAdapter(arrayListOf(), object : ItemClickListenerTwoObjects {
                override fun onItemClick(typeId: Any?, position: Any?) {
                    offset = 1
                    // The adapter passes the id as `Any?`; it is cast to Int and kept for
                    // pagination. The position argument is not used.
                    this@FavouriteFragment.selectedTypeId = typeId as Int
                    // Clearing first lets the favourites observer append the new type's page 1 to
                    // an empty list.
                    favouriteAdapter.clear()
                    favouriteViewModel.callGetFavourites(typeId, offset.toString())
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutFavourite)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutFavourite)
                        .startShimmer()
                }

            })

        favouriteAdapter = DestinationAdapter(
            arrayListOf(),
            false,
            object : FavouriteItemClickListener {
                override fun onItemClick(
                    userId: Int,
                    propertyId: Int,
                    isLike: Int,
                    position: Int
                ) {
                    // Only unlike events (`isLike == 0`) send a request; other values do nothing
                    // here.
                    if (isLike == 0) {
                        removeAtIndex = position
                        removeFavourite = true
                        favouriteViewModel.callFavouriteRequest(
                            FavouriteRequest(
                                user_id = userId,
                                property_id = propertyId,
                                is_like = isLike
                            )
                        )
                    }
                }
            }, true, object : ItemClickWithObjectListener {
                override fun onItemClick(item: Any?) {
                    // Item clicks are ignored on this screen
                }
            }
        )

        // Kept in a field because the scroll listener reads its child count and first visible
        // position.
        linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.favouriteRecyclerView)
            .setLayoutManager(linearLayoutManager)

        requireView().findViewById<RecyclerView>(R.id.favouriteRecyclerView)
            .setAdapter(favouriteAdapter)

        requireView().findViewById<RecyclerView>(R.id.exploreTypeRecyclerView)
            .setAdapter(typeAdapter)
    }

    private fun observers() {

        // While types load, the types shimmer replaces the content group and the favourites
        // shimmer starts too. When loading ends, the shimmer is removed and the content is shown.
        typesViewModel.getLoadingState().observe(viewLifecycleOwner) {
            if (!it) {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes)
                    .stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes)
                    .visibility = View.GONE
                requireView().findViewById<Group>(R.id.itemPresentGroup).visibility = View.VISIBLE
            } else {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes)
                    .visibility = View.VISIBLE
                requireView().findViewById<Group>(R.id.itemPresentGroup).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.exploreTypeRecyclerView).visibility =
                    View.VISIBLE
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutFavourite)
                    .startShimmer()
            }
        }
        typesViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            // An "unauthorized" message opens the login screen in a new task and clears the
            // existing task; any other message is shown in an alert.
            if (it == "unauthorized") {
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                ))
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        }

        // Each new type list marks the first type selected and loads page 1 of its favourites.
        typesViewModel.getTypeList().observe(viewLifecycleOwner) {
            it[0].isSelected = true
            typeAdapter.refreshData(it)
            offset = 1
            // If the first type has no id, no favourites request is made.
            it[0].id?.let { id -> favouriteViewModel.callGetFavourites(id, offset.toString()) }
        }
        favouriteViewModel.successState.observe(viewLifecycleOwner) {
            if (it == true) {
                // Removes the stored row. When it was the last one, the empty text is shown, while
                // the list view stays visible.
                favouriteAdapter.remove(removeAtIndex)
                if (favouriteAdapter.itemCount == 0) {
                    requireView().findViewById<TextView>(R.id.noFavourite).visibility =
                        View.VISIBLE
                }
            }
        }
        // The loading dialog appears only for unlike requests, and `removeFavourite` is reset once
        // that request stops loading.
        favouriteViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                if (removeFavourite) {
                    showLoading()
                }

            } else {
                if (removeFavourite) {
                    hideLoading()
                    removeFavourite = false
                }

            }
        }

        favouriteViewModel.errorMsg.observe(viewLifecycleOwner) {
            if (it == "unauthorized") {
                // Handled the same way as the types errors: "unauthorized" goes to login with a
                // cleared task, and anything else goes to an alert.
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                ))
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        }

        favouriteViewModel.favouriteList().observe(viewLifecycleOwner) {
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutFavourite)
                .visibility = View.GONE
            requireView().findViewById<ProgressBar>(R.id.scrollProgress).visibility = View.GONE
            // An empty page shows the empty state only if nothing is loaded yet. An empty later
            // page falls through, adds nothing and sets `checkScroll` to false.
            if (it.isEmpty()) {
                if (favouriteAdapter.destinations.isEmpty()) {
                    noItemsUI()
                    return@observe
                }
            }
            // An earlier type without favourites hid the list.
            requireView().findViewById<TextView>(R.id.noFavourite).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.favouriteRecyclerView).visibility = View.VISIBLE
            // A full page of 12 keeps paging on; 11 or fewer stops it.
            checkScroll = it.size >= 12
            favouriteAdapter.destinations.addAll(it)
            // The whole list is rebound after each appended page.
            favouriteAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.exploreTypeRecyclerView).visibility =
                View.VISIBLE
        }
    }

}
