/*
 * Drives an explore screen with three lists: destination types, top destinations and new
 * destinations. On view creation it wires the three RecyclerView adapters and click handlers,
 * obtains the view models, registers observers and then requests the type list. When types arrive,
 * the saved position in PassingData is marked selected and destinations for that type are fetched
 * on an IO coroutine. Tapping a type clears both destination lists and requests them again for the
 * new id. Each loading state swaps a shimmer placeholder with the content group, and an
 * "unauthorized" error restarts at the login screen.
 */
package com.taltanor.ui.explore

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.karumi.dexter.Dexter
import com.taltanor.R
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.util.PassingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExploreFragment : BaseFragment() {

    private lateinit var typeAdapter: DestinationTypeAdapter
    private lateinit var topDestAdapter: DestinationAdapter
    private lateinit var newDestAdapter: DestinationAdapter

    private lateinit var typesViewModel: TypeViewModel
    lateinit var topDestViewModel: DestinationViewModel
    lateinit var newDestViewModel: DestinationViewModel

    /**
     * Holds 0 until a type is tapped; the tap handler copies it into PassingData.propertyID as
     * well.
     */
    private var selectedTypeId: Int = 0

    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_explore, container, false)
        return rootView
    }


    /**
     * Order matters: the adapters must exist before observers call refreshData on them, and the
     * view models must be set before observers attach, because all of them are lateinit and would
     * throw if read first. The type request is issued last so every observer is in place when
     * results arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerViews()
        setListeners()
        initializeViewModels()
        observers()
        callApis()

    }

    private fun callApis() {
        typesViewModel.callGetTypes()
    }

    private fun initializeViewModels() {
        typesViewModel = ViewModelProvider(this).get(TypeViewModel::class.java)
        // Both destination lookups use the same class with this fragment as owner, so
        // ViewModelProvider hands back one shared instance for both fields.
        topDestViewModel = ViewModelProvider(this).get(DestinationViewModel::class.java)
        newDestViewModel = ViewModelProvider(this).get(DestinationViewModel::class.java)
    }

    private fun observers() {

        //types observers
        typesViewModel.getLoadingState().observe(viewLifecycleOwner) { loadingState ->
            if (!loadingState) {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes).stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes).visibility =
                    View.GONE
                requireView().findViewById<Group>(R.id.exploreGroup).visibility = View.VISIBLE

            } else {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes).visibility =
                    View.VISIBLE
                requireView().findViewById<Group>(R.id.exploreGroup).visibility = View.GONE
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutTypes)
                    .startShimmer()
            }
        }
        typesViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            // An "unauthorized" message opens the login screen with NEW_TASK and CLEAR_TASK, which
            // empties the current task so back navigation cannot return here; any other message is
            // shown in an alert.
            if (it == "unauthorized")
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            else
                showErrorAlert(getString(R.string.alert), it)
        }
        typesViewModel.getTypeList().observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty().not()) {
                list[PassingData.propertyPosition].isSelected = true
                PassingData.propertyID = list[PassingData.propertyPosition].id!!
                typeAdapter.lastSelectedItemPosition = PassingData.propertyPosition
                typeAdapter.refreshData(list)
                //fetch the destinations of the selected type
                CoroutineScope(Dispatchers.IO).launch {
                    fetchSelectedTypeDestinations(list, this@ExploreFragment)
                }
            }
        }


        //top destinations observers
        topDestViewModel.getLoadingState().observe(viewLifecycleOwner) { loadingState ->
            if (!loadingState) {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutExplore).stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutExplore).visibility =
                    View.GONE
                requireView().findViewById<Group>(R.id.exploreGroup).visibility = View.VISIBLE

            } else {
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutExplore).visibility =
                    View.VISIBLE
                requireView().findViewById<Group>(R.id.exploreGroup).visibility = View.GONE
                // After hiding the content group, the type RecyclerView is set visible explicitly
                // so the type row stays shown while destinations load.
                requireView().findViewById<RecyclerView>(R.id.exploreTypeRecyclerView).visibility =
                    View.VISIBLE
                requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerLayoutExplore)
                    .startShimmer()
            }
        }
        topDestViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            if (it == "unauthorized")
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            else
                showErrorAlert(getString(R.string.alert), it)
        }
        topDestViewModel.getTopDestinationsList().observe(viewLifecycleOwner) {
            topDestAdapter.refreshData(it)
        }

        //new destinations observers
        newDestViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            if (it == "unauthorized")
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            else
                showErrorAlert(getString(R.string.alert), it)
        }
        newDestViewModel.getNewDestinationsList().observe(viewLifecycleOwner) {
            newDestAdapter.refreshData(it)
        }
    }


    /**
     * Both "view all" links go through the same handler; the flag tells the next screen which list
     * to show.
     */
    private fun setListeners() {
        requireView().findViewById<TextView>(R.id.newDestinationViewAll).setOnClickListener {
            onViewAllClickHandler(false)
        }
        requireView().findViewById<TextView>(R.id.topDestinationViewAll).setOnClickListener {
            onViewAllClickHandler(true)
        }
        requireView().findViewById<ImageView>(R.id.searchView).setOnClickListener {
            // Tapping search requests coarse and fine location through Dexter; the outcome is
            // handled by permissionsListener, and a Dexter error is shown by its enum name in an
            // alert.
            Dexter.withContext(requireContext())
                .withPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                .withListener(permissionsListener(this))
                .withErrorListener {
                    showErrorAlert(
                        resources.getString(R.string.alert),
                        it.name
                    )
                }
                .check()
        }
    }


    private fun setUpRecyclerViews() {
        requireView().findViewById<RecyclerView>(R.id.exploreTypeRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.topDestinationRecyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.newDestinationRecyclerView).setHasFixedSize(true)
        // Both destination adapters start empty and are filled by the list observers; they differ
        // only in their favourite and item click listeners.
        topDestAdapter = DestinationAdapter(
            ArrayList(),
            true,
            topFavouriteClickListener(),
            false,
            topItemClickListener()
        )
        newDestAdapter = DestinationAdapter(
            ArrayList(),
            true,
            newFavouriteClickListener(),
            false,
            newItemClickListener()
        )
        @Suppress("UNCHECKED_CAST")
        typeAdapter = DestinationTypeAdapter(ArrayList(), object : ItemClickListenerTwoObjects {
            override fun onItemClick(id: Any?, position: Any?) {
                selectedTypeId = id as Int
                PassingData.propertyPosition = position as Int
                PassingData.propertyID = selectedTypeId
                topDestAdapter.clear()
                newDestAdapter.clear()
                topDestViewModel.callGetTopDestinations(id, "1")
                newDestViewModel.callGetNewDestinations(id, "1")
            }
        })
        requireView().findViewById<RecyclerView>(R.id.exploreTypeRecyclerView).adapter = typeAdapter
        requireView().findViewById<RecyclerView>(R.id.topDestinationRecyclerView).adapter = topDestAdapter
        requireView().findViewById<RecyclerView>(R.id.newDestinationRecyclerView).adapter = newDestAdapter
    }

    private fun onViewAllClickHandler(isTopDestination: Boolean) {
        val action = ExploreFragmentDirections.actionExploreFragmentToViewAllItemsFragment(
            isTopDestination = isTopDestination
        )
        // Any view in the fragment's hierarchy can locate the NavController; the link view is used
        // to navigate with the Safe Args action carrying isTopDestination.
        requireView().findViewById<View>(R.id.newDestinationViewAll).findNavController()
        .navigate(action)
    }

    override fun onDestroyView() {
        // Runs when the view is torn down while the view models may outlive it; observers bound to
        // viewLifecycleOwner are removed automatically, so only the types view model gets an
        // explicit clear call.
        super.onDestroyView()
        typesViewModel.clear()
    }
}
