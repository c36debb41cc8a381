/*
 * Shows the user's booking history as a paged list, where each trip can be rated or used to open a
 * chat. onViewCreated wires up the view models, adapter and observers in that order, then shows a
 * shimmer until the first page arrives through bookingHistoryList. Paging relies on offset and
 * checkScroll, which the scroll listener and the list observer share. A full page re-arms
 * checkScroll, and reaching the end of the scroll view then advances offset and requests the next
 * page. A rating tap stores position, and the dialog stores updatedRating; the review success
 * observer reads both to update that trip in place.
 */
package com.taltanor.ui.trip

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.R
import com.taltanor.customDialog.DialogRateReview
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.ItemClickListenerThreeObjects
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.model.booking.Booking
import com.taltanor.model.booking.Review
import com.taltanor.model.chat.CreateChannelRequest
import com.taltanor.model.reviews.PostReviewRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.message.ChatViewModel
import com.taltanor.ui.message.CustomChatActivity
import com.taltanor.ui.reviews.ReviewViewModel
import com.taltanor.ui.trip.booking.BookingViewModel
import com.taltanor.util.Data
import kotlinx.android.synthetic.main.fragment_trip.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TripFragment : BaseFragment() {

    private lateinit var bookingViewModel: BookingViewModel
    private lateinit var reviewViewModel: ReviewViewModel
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var tripAdapter: TripAdapter
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Index of the trip row whose rating dialog was opened last; the review success observer reads
     * it.
     */
    var position:Int? = null
    /**
     * Rating submitted from the dialog; it stays null until a review is posted, so the success
     * observer does nothing before then.
     */
    var updatedRating:Int? = null
    var reviewDialog : DialogRateReview? = null

    /**
     * One-based page number, sent as text to the history API; it rises by one for each page
     * requested through scrolling.
     */
    var offset = 1
    /**
     * True only after a page of 12 or more trips, meaning another page may exist; false blocks any
     * further page request.
     */
    var checkScroll = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_trip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set while this view exists; onPause and onDestroyView set it back to false.
        Data.showBadgeBooking = true
        (activity as MainActivity?)?.hideBadge()
        // The view models must exist before setUpUserFlow and observers use them.
        initialiseViewModels()
        setUpUserFlow()
        setClickListeners()
        setupTripRecyclerAdapter()
        observers()
        setPagination()
        // The shimmer stays until the guest branch or the first list result hides it.
        view.shimmerLayoutHistory.visibility = View.VISIBLE
        view.itemPresentGroup.visibility = View.GONE
        view.activityLabel.visibility = View.VISIBLE
        view.shimmerLayoutHistory.startShimmer()
    }

    private fun setPagination() {
        // Every row is laid out inside the screen's NestedScrollView (root), so that is what the
        // user scrolls: the next page is requested once it reaches its end.
        requireView().root.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY + v.height >= v.getChildAt(0).height && checkScroll) {
                // Cleared before the request so one scroll triggers at most one page load; the
                // next page's arrival sets it again.
                checkScroll = false
                offset += 1
                requireView().scrollProgress.visibility = View.VISIBLE
                callBookingHistoryApi()
            }
        })
    }

    private fun initialiseViewModels() {
        bookingViewModel = ViewModelProvider(this)[BookingViewModel::class.java]
        reviewViewModel = ViewModelProvider(this)[ReviewViewModel::class.java]
        chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
    }

    private fun setUpUserFlow() {
        // On the main thread, after onViewCreated has set up the shimmer; it ends with the view.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // Guests have no bookings to load
            if (DataStorePreferences.getIsGuestUser() == true) {
                requireView().shimmerLayoutHistory.stopShimmer()
                requireView().shimmerLayoutHistory.visibility = View.GONE
                loadNoItemUI()
            }
            else {
                callBookingHistoryApi()
            }
        }
    }

    private fun callBookingHistoryApi(){
        // For example, the third page is requested as "3".
        bookingViewModel.callBookingHistoryApiCall(offset.toString())
    }

    private fun setupTripRecyclerAdapter() {
        // The adapter starts empty, and each page is appended to it through addData.
        tripAdapter = TripAdapter(
            requireContext(), ArrayList(),
             object : ItemClickListenerThreeObjects {
                 override fun onItemClick(item1: Any?, item2: Any?, item3: Any?) {
                     // The adapter passes the booking, its current rating and the row index, in
                     // that order.
                     val booking = item1 as Booking
                     val rating = item2 as Float
                     position = item3 as Int

                     // A new dialog is built for each tap and starts at the tapped rating;
                     // submitting it posts a review for this booking with the fixed type "booking"
                     // and title "Title".
                     reviewDialog = DialogRateReview(requireContext(), rating, object : ItemClickListenerTwoObjects{
                         override fun onItemClick(item: Any?, item2: Any?) {
                             val description = item as String
                             updatedRating = item2 as Int
                             reviewViewModel.callPostReviewApi(PostReviewRequest(booking.id!!,"booking","Title", description , updatedRating!!, 0))
                         }
                     })

                     // Stops a dialog that is already open from being shown twice.
                     if(!reviewDialog!!.isShowing) {
                         reviewDialog!!.show()
                     }
                 }
             },
            object : ItemClickListenerTwoObjects {
                override fun onItemClick(item: Any?, item2: Any?) {
                    requireActivity().runOnUiThread {
                        // The two ids come from the adapter unchanged; the channel result arrives
                        // in createChannelData.
                        chatViewModel.createChannelApiCall(CreateChannelRequest(item as Int,
                            item2 as Int))
                    }

                }

            })

        linearLayoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        requireView().tripRecyclerView.layoutManager = linearLayoutManager
        requireView().tripRecyclerView.adapter = tripAdapter
    }

    private fun setClickListeners(){
        requireView().bookFirstTripView.setOnClickListener {
            requireView().root.findNavController().navigate(TripFragmentDirections.actionTripFragmentToExploreFragment())
        }
    }

    private fun loadItemPresentUI(){
        requireView().noItemGroup.visibility = View.GONE
        requireView().itemPresentGroup.visibility = View.VISIBLE
    }

    private fun loadNoItemUI(){
        requireView().itemPresentGroup.visibility = View.GONE
        requireView().noItemGroup.visibility = View.VISIBLE
    }

    private fun observers() {
        bookingViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            // The flags clear the current task, so after login the back stack does not return
            // here.
            if(it == "unauthorized"){
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }else{
                showErrorAlert(getString(R.string.alert), it)
            }
        }

        bookingViewModel.bookingHistoryList().observe(viewLifecycleOwner) {
            requireView().shimmerLayoutHistory.stopShimmer()
            requireView().shimmerLayoutHistory.visibility = View.GONE
            requireView().itemPresentGroup.visibility = View.VISIBLE
            requireView().scrollProgress.visibility = View.GONE
            // A null or empty page ends loading without touching checkScroll, so paging stays
            // stopped.
            if (it.isNullOrEmpty()) {
                // An empty later page keeps the trips already shown.
                if (tripAdapter.itemCount == 0) loadNoItemUI()
            } else {
                loadItemPresentUI()
                // For example, a page of 12 lets scrolling fetch the next page, but a page of 7
                // ends paging.
                checkScroll = it.size >= 12
                // New trips go after the ones already listed, so rows keep their indices and
                // position stays valid.
                tripAdapter.addData(it)
            }
        }

        reviewViewModel.getLoadingState().observe(viewLifecycleOwner) {
            if (it) showLoading()
            else hideLoading()
        }

        reviewViewModel.getSuccessState().observe(viewLifecycleOwner){
            // Success before any rating was submitted from the dialog changes no row.
            if(position!=null && updatedRating!=null) {
                // The row's review is replaced by a new Review that holds only the submitted
                // rating, converted to Float, and then only that row is redrawn.
                tripAdapter.trips[position!!].review = Review()
                tripAdapter.trips[position!!].review?.commentRate = updatedRating!!.toFloat()
                tripAdapter.notifyItemChanged(position!!)
                // The dialog closes only when the post succeeds; after an error it stays open, so
                // the user can try again.
                if(reviewDialog?.isShowing == true) reviewDialog?.dismiss()
            }
        }

        reviewViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            if(it == "unauthorized"){
                startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            }else{
                showErrorAlert(getString(R.string.alert), it)
            }
        }

        chatViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) showLoading()
            else hideLoading()
        }

        chatViewModel.createChannelData.observe(viewLifecycleOwner) {
            // A null result is skipped, so no chat screen opens without a channel.
            if (it != null) {
                var intent = Intent(requireContext(),CustomChatActivity::class.java)
                // CustomChatActivity receives the channel id under the key "CHANNEL ID".
                intent.putExtra("CHANNEL ID", it.channel_id)
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Data.showBadgeBooking = false
        // Runs while the view models still exist; they were created in initialiseViewModels.
        bookingViewModel.clearData()
        // A new view starts a new list, from the first page.
        offset = 1
    }

    override fun onPause() {
        super.onPause()
        // Clears the same flag that onViewCreated sets.
        Data.showBadgeBooking = false
    }
}
