package com.taltanor.ui.destinationDetail

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.ItemClickListener
import com.taltanor.model.booking.ConfirmBookingRequest
import com.taltanor.model.details.DetailFacilityModel
import com.taltanor.model.favourtite.FavouriteRequest
import com.taltanor.model.propertyTypes.Type
import com.taltanor.model.reviews.ReviewRequest
import com.taltanor.model.destination.Destination
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.step5.PaymentViewModel
import com.taltanor.ui.destinationDetail.adapters.DetailFacilitiesAdapter
import com.taltanor.ui.destinationDetail.adapters.TerrainAdapter
import com.taltanor.ui.destinationDetail.adapters.VideoSliderAdapter
import com.taltanor.ui.destinationDetail.gallery.ImageSliderAdapter
import com.taltanor.ui.destinationDetail.review.ReviewAdapter
import com.taltanor.ui.explore.DestinationViewModel
import com.taltanor.ui.favourite.FavouriteViewModel
import com.taltanor.ui.message.ChatViewModel
import com.taltanor.ui.message.CustomChatActivity
import com.taltanor.ui.reviews.ReviewViewModel
import com.taltanor.util.PassingData
import com.taltanor.util.Utils

import kotlinx.android.synthetic.main.fragment_details.*
import kotlinx.android.synthetic.main.fragment_details.view.*
import kotlinx.android.synthetic.main.host_card_layout.view.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DetailsFragment : BaseFragment() {

    private lateinit var favouriteViewModel: FavouriteViewModel

    @JvmField
    var destinationObject = Destination()

    private lateinit var terrainAdapter: TerrainAdapter
    private lateinit var facilityAdapter: DetailFacilitiesAdapter
    private lateinit var reviewAdapter: ReviewAdapter

    var fragmentView: View? = null
    lateinit var linearLayoutManager: LinearLayoutManager

    var selectedImagePosition: Int = 0
    private var galleryImages = arrayListOf<String>()
    private var facilityList = arrayListOf<DetailFacilityModel>()
    private var bookingId = ""
    private lateinit var reviewViewModel: ReviewViewModel
    private lateinit var destinationViewModel: DestinationViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    lateinit var chatViewModel: ChatViewModel
    var page = 1
    var pageSize = 5

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is inflated once and reused when the fragment comes back from the back stack
        if (fragmentView == null) {
            fragmentView = inflater.inflate(R.layout.fragment_details, container, false)
            setUpSource()
            initialiseViewModel()
            destinationViewModel.callGetSingleProperty(PassingData.propertyId)
        }
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observers()
        setClickListeners()
    }

    private fun initialiseViewModel() {
        favouriteViewModel = ViewModelProvider(this)[FavouriteViewModel::class.java]
        reviewViewModel = ViewModelProvider(this)[ReviewViewModel::class.java]
        destinationViewModel = ViewModelProvider(this)[DestinationViewModel::class.java]
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
    }

    private fun initialiseData() {
        setUpRecyclerView()
        loadData()
        setUpPropertyTypeIcons()
        setUpSource()
    }

    private fun callReviewsApi() {
        destinationObject.postId?.let { postId ->
            destinationObject.postType?.let { postType ->
                ReviewRequest(
                    postId,
                    postType, pageSize, page
                )
            }?.let {
                reviewViewModel.callReviewApi(
                    it
                )
            }
        }

    }

    private fun setUpSource() {
        PassingData.destination = destinationObject
    }

    private fun setUpRecyclerView() {
        if (!destinationObject.caravanAmenities.isNullOrEmpty()) {
            facilityList.add(
                DetailFacilityModel(
                    "Caravan Amenities",
                    destinationObject.caravanAmenities as ArrayList<Type>, R.layout.item_amenity
                )
            )
        }

        if (!destinationObject.motorHomeAmenities.isNullOrEmpty()) {
            facilityList.add(
                DetailFacilityModel(
                    "MotorHome Amenities",
                    destinationObject.motorHomeAmenities as ArrayList<Type>, R.layout.item_amenity
                )
            )
        }

        if (!destinationObject.campsiteAmenities.isNullOrEmpty()) {
            facilityList.add(
                DetailFacilityModel(
                    "Campsite Amenities",
                    destinationObject.campsiteAmenities as ArrayList<Type>, R.layout.item_amenity
                )
            )
        }

        if (!destinationObject.activities.isNullOrEmpty()) {
            facilityList.add(
                DetailFacilityModel(
                    "Activities",
                    destinationObject.activities as ArrayList<Type>, R.layout.item_amenity
                )
            )
        }


        facilityAdapter = DetailFacilitiesAdapter(requireContext(), facilityList)
        facilityRecyclerView.adapter = facilityAdapter
        facilityRecyclerView.isNestedScrollingEnabled = false

        if (!destinationObject.landTypes.isNullOrEmpty()) {
            terrainAdapter =
                TerrainAdapter(requireContext(), destinationObject.landTypes as ArrayList<Type>)
            terrainRecyclerView.adapter = terrainAdapter
        }
    }

    private fun setClickListeners() {
        rateReviewView.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch { rateReview() }
        }
        viewMoreReviews.setOnClickListener {
            val bundle = Bundle()
            destinationObject.postId?.let { postId -> bundle.putInt("PROPERTY ID", postId) }
            bundle.putString("PROPERTY TYPE", destinationObject.postType)
            bundle.putString("RATING", destinationObject.getRating())
            root.findNavController()
                .navigate(
                    R.id.reviewsFragment,
                    bundle
                )
        }

        askHostView.setOnClickListener {
            it.findNavController().navigate(
                DetailsFragmentDirections.actionDetailsFragmentToAskQuestionHostFragment(
                    destinationObject.postId.toString(), destinationObject.author?.id.toString(),
                    "${destinationObject.author?.firstName} ${destinationObject.author?.lastName}"
                )
            )
        }
        floatingCheckAvailabilityView.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch { navigateToBookingOrSignIn(it) }
        }
        forwardView.setOnClickListener {
            photoPager.setCurrentItem(++selectedImagePosition, true)
        }
        backView.setOnClickListener {
            photoPager.setCurrentItem(--selectedImagePosition, true)
        }
        bookmarkView.setOnClickListener { callFavouriteApi() }

        crossView.setOnClickListener { activity?.onBackPressed() }

        cancelView.setOnClickListener {
            paymentViewModel.callUpdatePaymentApi(
                ConfirmBookingRequest(
                    bookingId,
                    "canceled"
                )
            )
        }

        chatWithVendorView.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch { createChannelForUser() }
        }
    }

    private suspend fun rateReview() {
        val user = DataStorePreferences.getUser()
        withContext(Dispatchers.Main) {
            if (user == null) {
                showSignInIfGuest()
            } else {
                val bundle = Bundle()
                destinationObject.postId?.let { postId -> bundle.putInt("PROPERTY ID", postId) }
                bundle.putString("PROPERTY TYPE", destinationObject.postType)
                bundle.putString("RATING", destinationObject.getRating())
                root.findNavController().navigate(R.id.reviewsFragment, bundle)
            }
        }
    }

    private fun setUpPropertyTypeIcons() {
        destinationObject.propertyTypes?.let {
            for (item in it) {
                // Property type ids: 97 camping, 98 caravan, 99 motorhome
                when (item.id) {
                    97 -> iconLayout.camping.visibility = View.VISIBLE
                    98 -> iconLayout.caravan.visibility = View.VISIBLE
                    99 -> iconLayout.motorhome.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun loadData() {
        destinationTitleView.text = destinationObject.postTitle
        destinationLocationView.text = destinationObject.locationState
        hostCardView.hostedByView.text =
            "Hosted by ${destinationObject.author?.firstName} ${destinationObject.author?.lastName}"
        hostCardView.hostDescView.text = destinationObject.author?.description
        hostCardView.hostAddressView.text = destinationObject.author?.address
        Glide.with(requireContext()).load(
            "https://media-host.example/${destinationObject.author?.avatar}"
        ).placeholder(R.drawable.ic_profile_placeholder).into(hostCardView.hostImageView)
        policiesView.text = destinationObject.postDescription

        val isBooked = requireActivity().intent.extras?.getBoolean("is_booked") == true
        bookingId = requireActivity().intent.extras?.getString("booking_id").toString()

        if (isBooked) {
            bookedGroup.visibility = View.VISIBLE
            val bookingDate =
                requireActivity().intent.extras?.getString("booking date").toString()
            if (bookingDate == "null") {
                floatingDateView.text = "-"
            } else {
                floatingDateView.text = bookingDate
            }
            val status = requireActivity().intent.extras?.getString("Status").toString()
            if (status == "null") {
                floatingStatusView.text = "-"
            } else {
                floatingStatusView.text = status.capitalize()
            }

            if (status == "completed") {
                floatingStatusView.setTextColor(Color.parseColor("#0EE588"))
                floatingCancellationPolicyView.visibility = View.GONE
                cancelView.visibility = View.GONE

            } else if (status == "canceled") {
                floatingStatusView.setTextColor(Color.parseColor("#FB0027"))
                floatingCancellationPolicyView.visibility = View.GONE
                cancelView.visibility = View.GONE
            }
        } else {
            notBookedGroup.visibility = View.VISIBLE
        }

        askHostView.text = Html.fromHtml(
            String.format(
                "%s %s",
                Utils.getColoredSpanned("Have a question?", "#2A2A2A"),
                Utils.getColoredSpanned(
                    "Ask ${destinationObject.author?.firstName} ${destinationObject.author?.lastName}",
                    "#DD556A"
                )
            )
        )
        floatingPriceView.text = Html.fromHtml(
            String.format(
                "%s%s",
                Utils.getColoredSpanned("$${destinationObject.basePrice}/", "#DD556A"),
                destinationObject.bookingType
            )
        )
        destinationPriceView.text = Html.fromHtml(
            String.format(
                "%s%s",
                Utils.getColoredSpanned("$${destinationObject.basePrice}/", "#DD556A"),
                destinationObject.bookingType
            )
        )
        setupVideoPager()
        reviewRecyclerView.setHasFixedSize(true)
        reviewRecyclerView.isNestedScrollingEnabled = false
        reviewRecyclerView.adapter =
            ReviewAdapter(
                arrayListOf()
            )
        setupPhotoPager()
        setUpRating()
        setUpFavIcon()
    }

    private fun setUpFavIcon() {
        CoroutineScope(Dispatchers.IO).launch { updateFavIcon() }
    }

    private fun setUpRating() {
        if (destinationObject.getRating() != "-") {
            ratingBar_top.rating = destinationObject.getRating().toFloat()
            ratingBar_bottom.rating = destinationObject.getRating().toFloat()
        } else {
            ratingBar_top.visibility = View.GONE
            ratingBar_bottom.visibility = View.INVISIBLE
        }
        destinationRatingView.text = destinationObject.getRating()
        ratingTextView.text = destinationObject.getRating()
    }

    private fun setupPhotoPager() {
        galleryImages = destinationObject.gallery as ArrayList<String>
        photoPager.adapter =
            ImageSliderAdapter(requireContext(), galleryImages, itemClickListener)
        if (galleryImages.size < 2) {
            forwardView.visibility = View.INVISIBLE
        }

        photoPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (position == (destinationObject.gallery?.size?.minus(1) ?: 0)) {
                    forwardView.visibility = View.INVISIBLE
                } else {
                    forwardView.visibility = View.VISIBLE
                }

                if (position <= 0) {
                    backView.visibility = View.INVISIBLE
                } else {
                    backView.visibility = View.VISIBLE
                }
                selectedImagePosition = position
            }
        })
    }

    private fun setupVideoPager() {
        if (destinationObject.videos.isNullOrEmpty()) {
            videoGroup.visibility = View.GONE
        } else {
            if (!destinationObject.videos!![0].link.isNullOrEmpty()) {
                videosViewPager.adapter =
                    destinationObject.videos?.let {
                        VideoSliderAdapter(
                            requireContext(),
                            it
                        )
                    }
                videoTabs.setupWithViewPager(videosViewPager)
            } else {
                videoGroup.visibility = View.GONE
            }
        }
    }

    private val itemClickListener = object : ItemClickListener {
        override fun onItemClick() {
            root.findNavController()
                .navigate(
                    DetailsFragmentDirections.actionDetailsFragmentToGalleryFragment(
                        galleryImages.toTypedArray(),
                        destinationObject.postTitle!!
                    )
                )
        }
    }


    private fun observers() {
        favouriteViewModel.loadingState.observe(viewLifecycleOwner, {
            if (!it!!)
                hideLoading()
            else
                showLoading()
        })
        favouriteViewModel.successState.observe(viewLifecycleOwner, {
            bookmarkView.isSelected = !bookmarkView.isSelected
        })
        favouriteViewModel.errorMsg.observe(viewLifecycleOwner, {
            if (it == "unauthorized") {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } else {
                showErrorAlert(
                    requireContext().getString(R.string.alert),
                    it
                )
            }
        })
        reviewViewModel.getReviewList().observe(viewLifecycleOwner, {
            reviewAdapter = ReviewAdapter(it)
            reviewRecyclerView.adapter = reviewAdapter
        })
        reviewViewModel.getSuccessState().observe(viewLifecycleOwner, {
        })

        reviewViewModel.getReviewCount().observe(viewLifecycleOwner, {
            totalReviewsView.text = it.toString() + " Reviews"
            if (it - pageSize > 0){
                viewMoreReviews.text = "View ${it - pageSize} more >"
            }else{
                viewMoreReviews.visibility = View.GONE
            }
        })
        reviewViewModel.getErrorMsg().observe(viewLifecycleOwner, {
            if (it == "unauthorized") {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } else {
                showErrorAlert(
                    requireContext().getString(R.string.alert),
                    it
                )
            }
        })

        destinationViewModel.getLoadingState().observe(viewLifecycleOwner, {
            if (!it!!) {
                shimmerLayoutDetails.stopShimmer()
                shimmerLayoutDetails.visibility = View.GONE
                detailsLayout.visibility = View.VISIBLE
            } else {
                shimmerLayoutDetails.visibility = View.VISIBLE
                detailsLayout.visibility = View.GONE
            }
        })

        destinationViewModel.getErrorMsg().observe(viewLifecycleOwner, {
            if (it == "unauthorized") {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } else {
                showErrorAlert(
                    requireContext().getString(R.string.alert),
                    it
                )
            }
        })

        destinationViewModel.getSingleDestination().observe(viewLifecycleOwner, {
            destinationObject = it
            initialiseData()
            callReviewsApi()
        })


        paymentViewModel.getSuccessState().observe(viewLifecycleOwner, {
            if (it!!) {
                showErrorAlert("Message", "Booking successfully cancelled!")
            }
        })

        paymentViewModel.getLoadingState().observe(viewLifecycleOwner, {
            if (!it!!)
                hideLoading()
            else
                showLoading()

        })

        paymentViewModel.getErrorMsg().observe(viewLifecycleOwner, {
            if (it == "unauthorized") {
                startActivity(
                    Intent(requireContext(), LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            } else {
                showErrorAlert(
                    requireContext().getString(R.string.alert),
                    it
                )
            }
        })


        chatViewModel.loadingState.observe(viewLifecycleOwner, {
            if (it!!) {
                showLoading()
            } else {
                hideLoading()
            }
        })

        chatViewModel.createChannelData.observe(viewLifecycleOwner, {
            if (it != null) {
                startActivity(
                    Intent(requireContext(), CustomChatActivity::class.java).putExtra(
                        "CHANNEL ID", it.channel_id
                    )
                )
            }
        })
    }

    private fun callFavouriteApi() {
        val isFavourite = !bookmarkView.isSelected
        CoroutineScope(Dispatchers.IO).launch {
            val postId = destinationObject.postId ?: return@launch
            val userId = DataStorePreferences.getUser()?.id ?: return@launch
            favouriteViewModel.callFavouriteRequest(
                FavouriteRequest(
                    userId,
                    postId,
                    if (isFavourite) 1 else 0
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        facilityList.clear()
        if (::facilityAdapter.isInitialized) facilityAdapter.notifyDataSetChanged()
    }
}
