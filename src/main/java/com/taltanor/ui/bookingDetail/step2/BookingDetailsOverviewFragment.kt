/*
 * Step two of a booking flow. It reads dates, guest counts, property id and chosen extra services
 * from the fragment arguments, then asks PriceViewModel for a price and CartViewModel for the
 * cart. It shows the cart's subtotal, tax and total. Coupons are applied or removed through
 * CouponViewModel, and a successful coupon call refetches the cart. The cart observer then goes on
 * to site selection if continue was pressed. The flags isCouponApplied, isCouponRemovedAfter and
 * isContinue are shared between the click listeners and the observers, and they decide whether a
 * tap calls the coupon API, removes the coupon or navigates at once.
 */
package com.taltanor.ui.bookingDetail.step2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.R
import com.taltanor.model.coupon.CouponRequest
import com.taltanor.model.price.PriceRequest
import com.taltanor.model.price.PriceResponse
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.BookingDetailsViewModel
import com.taltanor.ui.bookingDetail.step1.ExtraServicesAdapter
import com.taltanor.ui.bookingDetail.step1.cart.CartViewModel
import com.taltanor.ui.bookingDetail.step2.price.PriceViewModel
import com.taltanor.ui.coupon.CouponViewModel
import com.taltanor.util.Data
import com.taltanor.util.PassingData

class BookingDetailsOverviewFragment : BaseFragment() {

    private lateinit var couponViewModel: CouponViewModel
    private lateinit var priceViewModel: PriceViewModel
    /**
     * Holds the last cart response and is null until the cart observer first fires. The continue
     * listener's direct navigation passes it on with cartData!!.
     */
    var cartData: PriceResponse?=null
    private var priceRequest: PriceRequest?=null

    private lateinit var extraServiceAdapter: ExtraServicesAdapter
    /**
     * Set to true by a successful coupon call and never reset here. Once it is true, continue with
     * an empty coupon field navigates straight away instead of calling the remove API.
     */
    var isCouponRemovedAfter: Boolean = false

    private val viewModel: BookingDetailsViewModel by activityViewModels()

    private var checkIn: String = ""
    private var checkOut: String = ""
    private var subTotal: String = ""

    /**
     * Set to true on coupon success and cleared when the cart observer navigates. It switches both
     * click listeners between the apply-only path and the apply-or-remove path.
     */
    var isCouponApplied: Boolean = false
    /**
     * Marks that the next cart refresh should end in navigation. The arrow button clears it, so
     * applying a coupon there only refreshes the totals.
     */
    var isContinue: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_booking_details_overview, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tells the activity-scoped BookingDetailsViewModel that step 2 is showing.
        viewModel.currentStepCount.value = 2
        // Must run before callPriceApi, which reads the services string from extraServiceAdapter.
        setUpExtraServices()
        getArgumentPropertyId()
        initializeViewModels()
        // Observers are attached before callPriceApi sends the requests.
        observers()
        callPriceApi()
        setupViews()
        setupListeners()
    }

    private fun initializeViewModels() {
        couponViewModel = ViewModelProvider(this).get(CouponViewModel::class.java)
        priceViewModel = ViewModelProvider(this).get(PriceViewModel::class.java)
        // All three view models are scoped to this fragment, not the activity. This one must exist
        // before observers() uses cartViewModel.
        cartViewModel = ViewModelProvider(this).get(CartViewModel::class.java)
    }

    private fun callPriceApi() {
        // If the key is absent, the null result becomes the literal string "null" through
        // toString().
        checkIn = arguments?.getString("checkIn").toString()
        checkOut = arguments?.getString("checkOut").toString()
        // getInt gives 0 for a missing key. A null arguments bundle gives null, which the !! below
        // rejects.
        val adults = arguments?.getInt("adults")
        val children = arguments?.getInt("children")
        val infants = arguments?.getInt("infants")

        // An empty services string selects the PriceRequest constructor without the services
        // parameter.
        priceRequest = if (extraServiceAdapter.getServicesString().isEmpty()) {
            PriceRequest(propertyId, checkIn, checkOut, adults!!, children!!, infants!!)
        } else {
            PriceRequest(propertyId, checkIn, checkOut, adults!!, children!!, infants!!,
                extraServiceAdapter.getServicesString())
        }
        priceViewModel.callPriceApi(priceRequest!!)

        // The amounts shown come from the cart response. The price view model is observed here
        // only for loading and errors.
        cartViewModel.callGetCart()
    }
    private fun setUpExtraServices() {
        val args = arguments?.let { BookingDetailsOverviewFragmentArgs.fromBundle(it) }
        // args!! throws if the fragment was opened without arguments.
        extraServiceAdapter = ExtraServicesAdapter(args!!.extraServices, false)
        requireView().findViewById<RecyclerView>(R.id.extraServiceRecyclerView).adapter =
            extraServiceAdapter
        // With no extra services, the whole services group is hidden rather than showing an empty
        // list.
        if (args.extraServices.isEmpty())
            requireView().findViewById<Group>(R.id.extraServicesGroup).visibility = View.GONE
    }

    private var propertyId :Int=0
    private fun getArgumentPropertyId() {
        // arguments!! throws when there are no arguments, and a missing key yields 0.
        propertyId = arguments!!.getInt("propertyId")
    }

    private fun observers() {
        // Both coupon and price loading states drive the same showLoading and hideLoading, so
        // whichever emits last decides what shows.
        couponViewModel.getLoadingState().observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading == false) {
                // isLoading is false, so call hideLoading()
                hideLoading()
            } else {
                showLoading()
            }
        })
        // On success, the field is cleared and the cart is refetched, so the totals and any
        // pending continue navigation go through the cart observer.
        couponViewModel.getSuccessState().observe(viewLifecycleOwner) { state ->
            if (state) {
                 requireView().findViewById<EditText>(R.id.couponEditText).setText("")
                isCouponApplied = true
                isCouponRemovedAfter = true
                cartViewModel.callGetCart()
            }
        }

        // The exact error text "unauthorized" opens LoginActivity with CLEAR_TASK and NEW_TASK,
        // dropping the back stack. Any other message is shown in an alert.
        couponViewModel.getErrorMsg().observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg == "unauthorized"){
                startActivity(
                    Intent(
                        requireContext(), LoginActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            }
            else
            showErrorAlert(getString(R.string.alert), errorMsg)
        }
        priceViewModel.getLoadingState().observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading == false) {

                // isLoading is false, so call hideLoading()
                hideLoading()
            } else {
                showLoading()
            }
        })
        priceViewModel.getErrorMsg().observe(viewLifecycleOwner) { errorMsg ->
            if (errorMsg == "unauthorized"){
                startActivity(
                    Intent(
                        requireContext(), LoginActivity::class.java
                    ).setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                )
            }
            else
            showErrorAlert(getString(R.string.alert), errorMsg)

        }

        // Each cart response re-enables continue, stores the cart and refreshes the amounts.
        cartViewModel.cartResponse.observe(viewLifecycleOwner){response->
            requireView().findViewById<TextView>(R.id.continueView).isClickable= true
            requireView().findViewById<TextView>(R.id.continueView).isEnabled= true
            cartData = response
            requireView().findViewById<TextView>(R.id.subTotalView).text = "$" + response.subTotal
            requireView().findViewById<TextView>(R.id.totalView).text = "$" + response.amount

            //calculate tax value
            val percentage: Double = response.tax?.tax!!.toDouble()
            // Tax is a percentage of the subtotal. For example, a tax of "8" on a subtotal of 50.0
            // gives 8 * 50 / 100 = 4.0, shown unrounded as "$4.0".
            val total: Double = response.subTotal!!
            val result = percentage * total / 100
            requireView().findViewById<TextView>(R.id.taxView).text = "$$result"

            // Despite its name, subTotal holds the cart's amount (the total), and that value is
            // what navigation passes on.
            subTotal = response.amount.toString()
            // Publishes the current request through the shared PassingData object for use outside
            // this fragment.
            PassingData.checkInCheckOutRequest = priceRequest

            // Navigates only after continue was pressed and Data.backFromMap is false. Both flags
            // are reset first, so later cart refreshes do not navigate again.
            if (isContinue && !Data.backFromMap){
                isCouponApplied = false
                isContinue=false
                view?.findNavController()?.navigate(BookingDetailsOverviewFragmentDirections.actionBookingDetailsOverviewFragmentToSelectSiteFragment(checkIn, checkOut, propertyId, subTotal,response))
            }
        }
    }


    private fun setupListeners() {
        requireView().findViewById<TextView>(R.id.continueView).isSelected = true
        requireView().findViewById<ImageView>(R.id.imageViewNext).setOnClickListener {
            // The arrow only applies or removes a coupon and never navigates.
            isContinue = false
            hideKeyboard()
            // Once a coupon is applied, an empty field means removal. Before that, an empty field
            // does nothing.
            if (isCouponApplied) {
                val couponString = requireView().findViewById<EditText>(R.id.couponEditText).text
                if (couponString.isNotEmpty())
                    couponViewModel.callCouponApi(CouponRequest(couponString.toString(), propertyId))
                else
                    couponViewModel.callRemoveCouponApi()
            } else {
                val couponString = requireView().findViewById<EditText>(R.id.couponEditText).text
                if (couponString.isNotEmpty())
                    couponViewModel.callCouponApi(CouponRequest(couponString.toString(), propertyId))
            }
        }
        requireView().findViewById<TextView>(R.id.continueView).setOnClickListener {
            isContinue = true
            // Clearing backFromMap lets the cart observer navigate after this tap's coupon call.
            Data.backFromMap = false
            if (isCouponApplied) {
                val couponString = requireView().findViewById<EditText>(R.id.couponEditText).text
                if (couponString.isNotEmpty())
                    couponViewModel.callCouponApi(CouponRequest(couponString.toString(), propertyId))
                else {
                    // When the field is empty after an earlier coupon success, it navigates with
                    // the cached cart. Otherwise it asks the coupon view model to remove the
                    // coupon first.
                    if (!isCouponRemovedAfter)
                        couponViewModel.callRemoveCouponApi()
                    else
                        view?.findNavController()?.navigate(BookingDetailsOverviewFragmentDirections.actionBookingDetailsOverviewFragmentToSelectSiteFragment(checkIn, checkOut, propertyId, subTotal,cartData!!))
                }
            }else {
                // With no coupon applied, a non-empty field is applied first, and navigation then
                // waits for the cart refresh. An empty field navigates at once with cartData.
                val couponString = requireView().findViewById<EditText>(R.id.couponEditText).text
                if (couponString.isNotEmpty())
                    couponViewModel.callCouponApi(CouponRequest(couponString.toString(), propertyId))
                else
                    view?.findNavController()?.navigate(BookingDetailsOverviewFragmentDirections.actionBookingDetailsOverviewFragmentToSelectSiteFragment(checkIn, checkOut, propertyId, subTotal,cartData!!))
            }
        }
    }

    private fun setupViews() {

        // The guest count stored in PassingData takes precedence over the activity view model's
        // value.
        if (PassingData.totalGuestCount != null)
            requireView().findViewById<TextView>(R.id.totalGuestView).text =
                PassingData.totalGuestCount.toString()
        else
            requireView().findViewById<TextView>(R.id.totalGuestView).text =
                viewModel.totalGuestCount.value.toString()
    }

    /**
     * Assigned in initializeViewModels, which must run before observers and callPriceApi touch it.
     */
    lateinit var cartViewModel :CartViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // Calls clearData on the coupon view model when the view is destroyed. That view model is
        // fragment-scoped, so it outlives this view.
        couponViewModel.clearData()
    }
}
