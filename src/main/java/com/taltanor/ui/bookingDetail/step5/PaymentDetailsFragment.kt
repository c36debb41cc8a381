/*
 * Runs the payment step of the booking flow: it loads the payment methods and the Stripe and
 * PayPal gateway settings, lets the user pick a method, and takes the checkout request passed in
 * the navigation arguments through to a finished payment. The Stripe path collects card details in
 * a dialog, turns them into a payment method, stores its id as the request's token and then calls
 * checkout. The PayPal path calls checkout first, pays the returned booking in PayPal, captures it
 * and marks the booking completed. Any other method calls checkout and shows the bank transfer
 * details. The fragment shares the request, the chosen method and the wait dialog across these
 * LiveData observers.
 */
package com.taltanor.ui.bookingDetail.step5

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.paypal.checkout.PayPalCheckout
import com.paypal.checkout.approve.OnApprove
import com.paypal.checkout.cancel.OnCancel
import com.paypal.checkout.config.CheckoutConfig
import com.paypal.checkout.config.Environment
import com.paypal.checkout.config.SettingsConfig
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.OrderIntent
import com.paypal.checkout.createorder.UserAction
import com.paypal.checkout.error.OnError
import com.paypal.checkout.order.Amount
import com.paypal.checkout.order.AppContext
import com.paypal.checkout.order.Order
import com.paypal.checkout.order.PurchaseUnit
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.taltanor.R
import com.taltanor.app.App
import com.taltanor.customDialog.DialogBankTransfer
import com.taltanor.customDialog.DialogWait
import com.taltanor.customDialog.PaymentDialog
import com.taltanor.listener.ItemClickListener
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.booking.ConfirmBookingRequest
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.ui.bookingDetail.BookingDetailsViewModel
import com.taltanor.ui.bookingDetail.step5.checkout.CheckoutViewModel
import com.taltanor.ui.bookingDetail.summary.SummaryActivity
import com.taltanor.util.PassingData

class PaymentDetailsFragment : BaseFragment() {
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var checkoutViewModel: CheckoutViewModel
    private lateinit var paymentAdapter: PaymentMethodAdapter
    /**
     * Holds the id of the method picked in the list; empty until the user picks one, which also
     * decides the branch taken on Continue and when the checkout response arrives.
     */
    private var selectedPaymentMethod = ""
    /**
     * Replaced with a new dialog on every checkout call, so the observers and the status update
     * always show or dismiss the most recent one.
     */
    lateinit var waitDialog: DialogWait
    var paypalClientID: String? = null
    var paypalClientSecret: String? = null
    var stripeKey: String? = null
    var stripeClientSecret: String? = null
    private var stripe: Stripe? = null
    /**
     * Filled from the description of the bank_transfer method when the methods load; stays empty
     * if no such method is listed.
     */
    var bankTransferDetails = ""
    /**
     * Taken from the navigation arguments; the payment method, Stripe token and PayPal charge id
     * are written into it before it is sent and then handed on through PassingData.
     */
    var request: CheckOutRequest? = null
    var config: CheckoutConfig? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_payment_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activityViewModel: BookingDetailsViewModel by activityViewModels<BookingDetailsViewModel>()
        // Marks step 5 on the activity-scoped view model that the booking screens share.
        activityViewModel.currentStepCount.value = 5
        waitDialog = DialogWait(requireContext())
        initialiseViewModel()
        setUpRecyclerView()
        // Observers are registered before the API calls below so that their results are not
        // missed.
        observers()
        paymentViewModel.callPaymentApi()
        // Only the Stripe gateway info is requested here; its observer requests the PayPal info
        // after it, so the two settings load one after the other.
        paymentViewModel.callPaymentGatewayInfoApi("stripe")
        setupViews()
        setupListeners()
    }
    private fun initialiseViewModel() {
        paymentViewModel = ViewModelProvider(this)[PaymentViewModel::class.java]
        checkoutViewModel = ViewModelProvider(this)[CheckoutViewModel::class.java]
    }

    private fun setupListeners() {
        // If the fragment has no arguments, the request stays null and Continue never checks out.
        request=arguments?.let { PaymentDetailsFragmentArgs.fromBundle(it).checkoutRequest}
        view?.findViewById<TextView?>(R.id.continueView)?.setOnClickListener {
            // The chosen method is written into the request on every tap, even when the tap does
            // nothing further.
            request?.payment = selectedPaymentMethod
            // Continue is selected once a payment method is picked; until then it checks nothing out.
            if (request != null && it.isSelected) {
                // The PayPal and bank-transfer branches both call checkout at once; they split
                // later, in the checkout response observer.
                when {
                    selectedPaymentMethod.equals("stripe", true) -> {
                        makePaymentViaStripe()
                    }

                    selectedPaymentMethod.equals("paypal", true) -> {
                        callCheckoutApi()
                    }

                    else -> {
                        callCheckoutApi()
                    }
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        paymentAdapter = PaymentMethodAdapter(ArrayList(), object : ItemClickWithObjectListener {
            override fun onItemClick(item: Any?) {
                // Items are method ids as strings; picking any item enables Continue, and nothing
                // turns it off again.
                selectedPaymentMethod = item as String
                view?.findViewById<TextView?>(R.id.continueView)?.isSelected = true
            }

        })
        view?.findViewById<RecyclerView?>(R.id.paymentMethodRecyclerView)?.adapter = paymentAdapter
    }

    private fun setupViews() {
        showStepZeroUI()
    }

    private fun showStepZeroUI() {
        // Shows the method list group and hides the other step group.
        view?.findViewById<Group?>(R.id.stepOne)?.visibility = View.GONE
        view?.findViewById<Group?>(R.id.stepZero)?.visibility = View.VISIBLE
    }

    private fun observers() {
        paymentViewModel.getLoadingState().observe(viewLifecycleOwner) { loadingState ->
            if (!loadingState) {
                hideLoading()
            } else {
                showLoading()
            }
        }
        paymentViewModel.getErrorMsg().observe(viewLifecycleOwner) { error ->
            waitDialog.dismiss()
            // A session error opens login with CLEAR_TASK and NEW_TASK, so the booking screens are
            // removed from the back stack.
            if (error == "unauthorized") {
                startActivity(
                        Intent(
                                requireContext(),
                                LoginActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                showErrorAlert(getString(R.string.alert), error)
            }
        }
        paymentViewModel.getPaymentMethods().observe(viewLifecycleOwner) { methods ->
            paymentAdapter.addData(methods)
            // The labelled run lets return@breaking stop the loop at the first bank_transfer
            // entry, for example at index 2 of 4, without leaving the observer.
            run breaking@{
                methods.forEachIndexed { index, item ->
                    if (item.id == ("bank_transfer")) {
                        bankTransferDetails = methods[index].description.toString()
                        return@breaking
                    }
                }
            }

        }
        // Completes the Stripe path: the id of the created payment method is sent as the checkout
        // token.
        paymentViewModel.getPaymentMethodData().observe(viewLifecycleOwner) { paymentMethod ->
            request?.stripe_token = paymentMethod.id
            callCheckoutApi()
        }
        paymentViewModel.getStripeToken().observe(viewLifecycleOwner) {
            // Null values are skipped so that a cleared token does not trigger a second checkout.
            if (it == null) return@observe
            request?.stripe_token = it.id
            callCheckoutApi()
        }
        // Set by the status update from callUpdateStatusApi, so this navigation ends the PayPal
        // path.
        paymentViewModel.getSuccessState().observe(viewLifecycleOwner) {
            if (it) {
                waitDialog.dismiss()
                PassingData.checkoutRequest = request
                view?.findNavController()?.navigate(
                        PaymentDetailsFragmentDirections.actionPaymentDetailsFragmentToSuccessFragment()
                )
            }
        }
        paymentViewModel.getPaymentGatewayInfo().observe(viewLifecycleOwner) {
            when {
                it.name.equals("stripe", true) -> {
                    // The gateway clientId is the key given to Stripe; it is also kept for the
                    // Stripe instance built when a card is submitted.
                    setUpStripe(it.clientId.toString())
                    stripeKey = it.clientId.toString()
                    stripeClientSecret = it.clientSecret.toString()
                    // Chains the second gateway request; PayPal is set up only after the Stripe
                    // info has arrived.
                    paymentViewModel.callPaymentGatewayInfoApi("paypal")
                }

                it.name.equals("paypal", true) -> {
                    paypalClientID = it.clientId.toString()
                    paypalClientSecret = it.clientSecret.toString()
                    setUpPaypal()
                }
            }
        }
        checkoutViewModel.getErrorMsg().observe(viewLifecycleOwner) {
            waitDialog.dismiss()
            if (it == "unauthorized") {
                startActivity(
                        Intent(requireContext(), LoginActivity::class.java)
                                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        }
        // Null responses are ignored; the branch uses the method selected at the time the response
        // arrives.
        checkoutViewModel.getCheckoutResponse().observe(viewLifecycleOwner) {
            if (it == null) return@observe
            waitDialog.dismiss()
            if (selectedPaymentMethod.equals("stripe", true)) {
                PassingData.checkoutRequest = request
                view?.findNavController()?.navigate(
                        PaymentDetailsFragmentDirections.actionPaymentDetailsFragmentToSuccessFragment()
                )
            } else if (selectedPaymentMethod.equals("paypal", true)) {
                // The checkout response id is the booking id that the status update marks
                // completed after the capture.
                makePaymentViaPaypal(it.id.toString())
            } else {
                // Bank transfer shows the stored details; confirming the dialog passes the request
                // on and opens the summary screen.
                DialogBankTransfer(
                        requireContext(),
                        bankTransferDetails,
                        object : ItemClickListener {
                            override fun onItemClick() {
                                PassingData.checkoutRequest = request
                                startActivity(
                                        Intent(
                                                requireContext(),
                                                SummaryActivity::class.java
                                        )
                                )
                            }
                        }
                ).show()
            }
        }


    }

    /**
     * Precondition: request must be non-null; the Continue handler checks it before any branch
     * reaches here.
     */
    private fun callCheckoutApi() {
        waitDialog = DialogWait(requireContext())
        waitDialog.show()
        checkoutViewModel.callCheckoutApi(request!!)
    }

    private fun setUpPaypal() {

        paypalClientID?.let {
            // Config uses the LIVE environment with AUD currency and Pay Now, matching the order
            // built in makePaymentViaPaypal.
            val config = CheckoutConfig(
                application = App.applicationContext() as Application,
                clientId = it,
                environment = Environment.LIVE,
                currencyCode = CurrencyCode.AUD,
                userAction = UserAction.PAY_NOW,
                settingsConfig = SettingsConfig(
                    loggingEnabled = true
                ),
                returnUrl = "com.taltanor://paypalpay"
            )

            this.config = config
            // Sets the config for the PayPal SDK; it must run before PayPalCheckout.start.
            PayPalCheckout.setConfig(config)
        }
    }

    /**
     * The view models are scoped to this fragment and outlive the view, so they are cleared here
     * before a new view registers its observers.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        paymentViewModel.clear()
        checkoutViewModel.clear()
    }

    private fun makePaymentViaPaypal(bookingId: String) {

        // The order amount is the text form of the request subtotal, e.g. 120.5 is sent as the AUD
        // value "120.5".
        val amount = request?.subTotal.toString()
        PayPalCheckout.start(
                createOrder = CreateOrder { createOrderActions ->
                    createOrderActions.create(
                            order = Order(
                                    intent = OrderIntent.CAPTURE,
                                    appContext = AppContext(
                                            userAction = UserAction.PAY_NOW
                                    ),
                                    purchaseUnitList = listOf(
                                            PurchaseUnit(
                                                    amount = Amount(
                                                            currencyCode = CurrencyCode.AUD,
                                                            value = amount
                                                    )
                                            )
                                    )
                            )
                    )
                },
                onApprove = OnApprove { approval ->
                    approval.orderActions.capture { captureOrderResult ->
                        // The capture id is taken from the text form of the result
                        request?.charge_id = captureOrderResult.toString().split("id=")[1].split(",")[0]
                        Log.i("CaptureOrder", "Order successfully captured: ${captureOrderResult}")
                        callUpdateStatusApi(bookingId)
                    }
                },
                onCancel = OnCancel {

                },
                onError = OnError { errorInfo ->
                    Log.e("TAG", "makePaymentViaPaypal: " + errorInfo)

                }
        )
    }

    /**
     * Sends the booking id with status "completed"; the success state that follows navigates to
     * the success screen.
     */
    fun callUpdateStatusApi(bookingId: String) {
        paymentViewModel.callUpdatePaymentApi(
                ConfirmBookingRequest(
                        bookingId,
                        "completed"
                )
        )
        // Shown after the request starts; it is dismissed by the success or error observer.
        waitDialog.show()
    }

    private fun setUpStripe(key: String) {
        // Called from the gateway info observer with the Stripe clientId, so it runs before any
        // card is submitted.
        PaymentConfiguration.init(App.applicationContext(), key)
    }

    private fun makePaymentViaStripe() {
        // The dialog returns the card as CardParams through the listener; a payment method is
        // created from it, and its id reaches checkout through the payment method observer.
        PaymentDialog(
                requireContext(),
                object : ItemClickWithObjectListener {
                    override fun onItemClick(item: Any?) {
                        hideKeyboard()
                        val cardParams = item as CardParams
                        // The Stripe instance is created once with the key from the gateway info
                        // and reused on later submissions; it needs stripeKey to be loaded first.
                        if (stripe == null) stripe = Stripe(
                                requireContext(),
                                stripeKey!!
                        )
                        paymentViewModel.createPaymentMethod(stripe!!, cardParams)
                    }
                }
        ).show()
    }


}
