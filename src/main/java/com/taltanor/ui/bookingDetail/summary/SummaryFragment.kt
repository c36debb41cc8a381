/*
 * Shows the final booking summary and sends the checkout request when the user confirms. The
 * request comes from navigation arguments, while the destination and the check-in/check-out
 * details are read from the shared PassingData holder. populateData fills the views only when all
 * three are present. onViewCreated sets up views and listeners, creates the two fragment-scoped
 * view models, attaches observers and then populates data; the observers must come after the view
 * model setup because both properties are lateinit. The confirm button calls the checkout API, and
 * loading and error LiveData drive the progress indicator, an alert, or a return to login.
 */
package com.taltanor.ui.bookingDetail.summary

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.model.GuestCampModel
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.BookingDetailsViewModel
import com.taltanor.ui.bookingDetail.step1.cart.CartViewModel
import com.taltanor.ui.bookingDetail.step5.checkout.CheckoutViewModel
import com.taltanor.util.PassingData
import com.taltanor.util.Utils

class SummaryFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the step counter set here is shared with the other booking
     * screens.
     */
    private val viewModel: BookingDetailsViewModel by activityViewModels()
    private lateinit var cartViewModel: CartViewModel
    private lateinit var checkoutViewModel: CheckoutViewModel
    var checkoutRequest: CheckOutRequest?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the activity-scoped step counter to 7 each time the view is created.
        viewModel.currentStepCount.value = 7
        // Stays null when the fragment has no arguments, and fromBundle throws if the bundle lacks
        // the request.
        checkoutRequest = arguments?.let {
            SummaryFragmentArgs.fromBundle(it).checkoutRequest
        }
        setupViews()
        setupListeners()
        initialiseViewModels()
        observers()
        populateData()
    }

    private fun initialiseViewModels() {
        // Both use this fragment as owner, so they live and are cleared with it, unlike the
        // activity-scoped view model above.
        cartViewModel = ViewModelProvider(this).get(CartViewModel::class.java)
        checkoutViewModel = ViewModelProvider(this).get(CheckoutViewModel::class.java)
    }

    private fun populateData() {
        // If any of the three sources is null, nothing is written and the layout keeps its default
        // contents.
        if (PassingData.destination!=null && checkoutRequest!=null && PassingData.checkInCheckOutRequest!=null) {
            val model=PassingData.destination!!
            // A null or empty gallery passes null to Glide.
            Glide.with(requireContext()).load(model.gallery?.firstOrNull())
                .into(requireView().findViewById(R.id.destinationImageView))
            requireView().findViewById<TextView>(R.id.destinationTitleView).text = model.postTitle

            requireView().findViewById<TextView>(R.id.startDateRange).text=Utils.parseDate(PassingData.checkInCheckOutRequest!!.check_in)
            requireView().findViewById<TextView>(R.id.endDateRange).text=Utils.parseDate(PassingData.checkInCheckOutRequest!!.check_out)

            // The guest total is the sum of adults, children and infants; for example, 2 + 1 + 0
            // gives 3.
            var guestsCount=PassingData.checkInCheckOutRequest!!.number_adult
            guestsCount+=PassingData.checkInCheckOutRequest!!.number_children
            guestsCount+=PassingData.checkInCheckOutRequest!!.number_infants
            val guestModelArray=ArrayList<GuestCampModel>()
            guestModelArray.add(GuestCampModel("Guests",guestsCount.toString()))
            guestModelArray.add(GuestCampModel("Campsites",model.campsiteMarkers?.size.toString()))
            guestModelArray.add(GuestCampModel("Caravans",model.caravanMarkers?.size.toString()))
            guestModelArray.add(GuestCampModel("MotorHomes",model.motorMarkers?.size.toString()))

            requireView().findViewById<TextView>(R.id.destinationAddressView).text = model.locationAddress
            requireView().findViewById<TextView>(R.id.pricePerNightView).text = model.basePrice.toString()
            // The total shown is the request's subTotal text as passed in, not a value computed
            // from the base price.
            requireView().findViewById<TextView>(R.id.totalPriceView).text = checkoutRequest!!.subTotal

            Glide.with(requireContext()).load(model.author?.avatar).placeholder(R.drawable.ic_profile_placeholder)
                .into(requireView().findViewById(R.id.hostImageView))
            requireView().findViewById<TextView>(R.id.hostedByView).text = "Hosted By ${model.author?.firstName} ${model.author?.lastName}"
            requireView().findViewById<TextView>(R.id.hostAddressView).text = model.author?.address
        }
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.backView).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.confirmView).setOnClickListener {
            // Without a request the button does nothing; with one, the outcome comes back through
            // the LiveData observed below.
            if (checkoutRequest!=null) {
                checkoutViewModel.callCheckoutApi(checkoutRequest!!)
            }
        }
    }

    private fun setupViews() {
        requireView().findViewById<ImageView>(R.id.dummyView1).stateListAnimator=null
    }

    private fun observers() {
        checkoutViewModel.getLoadingState().observe(viewLifecycleOwner) {
            if (!it) hideLoading()
            else showLoading()
        }
        checkoutViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            // An "unauthorized" error opens login in a new task and clears the current one, so
            // back navigation cannot return to this booking; any other message is shown in an
            // alert.
            if (it=="unauthorized") startActivity(Intent(requireContext(), LoginActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            else showErrorAlert(getString(R.string.alert),it)
        }
        checkoutViewModel.getCheckoutResponse().observe(viewLifecycleOwner) {
            it
        }
    }

}
