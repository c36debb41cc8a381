/*
 * Shows a booking summary in one of two modes: right after checkout, built from the shared
 * PassingData holder, or for an existing booking fetched using the tokenCode intent extra.
 * onCreate wires the views, the listeners, five view models and their observers. It then either
 * requests the booking detail or fills the screen straight away. A fetched detail lands in
 * tripDetails, and populateData runs again to draw it. populateData fills the same views from
 * either source, showing the confirm controls in checkout mode and the cancel and status panel for
 * an existing booking. Cancelling and chat go through PaymentViewModel and ChatViewModel, whose
 * LiveData results drive navigation to the main screen or to a chat screen.
 */
package com.taltanor.ui.bookingDetail.summary

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.customDialog.DialogCancelBooking
import com.taltanor.listener.ItemClickListener
import com.taltanor.model.GuestCampModel
import com.taltanor.model.booking.Booking
import com.taltanor.model.booking.ConfirmBookingRequest
import com.taltanor.model.chat.CreateChannelRequest
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseActivity
import com.taltanor.ui.bookingDetail.step1.cart.CartViewModel
import com.taltanor.ui.bookingDetail.step5.PaymentViewModel
import com.taltanor.ui.bookingDetail.step5.checkout.CheckoutViewModel
import com.taltanor.ui.main.MainActivity
import com.taltanor.ui.message.ChatViewModel
import com.taltanor.ui.message.CustomChatActivity
import com.taltanor.ui.trip.BoxAdapter
import com.taltanor.ui.trip.booking.BookingViewModel
import com.taltanor.util.PassingData
import com.taltanor.util.Utils

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Keeps the booking being shown in either checkoutRequest (checkout mode) or tripDetails (fetched
 * mode). populateData decides which one to use on each call; the choice is not fixed at creation.
 */
class SummaryActivity : BaseActivity() {

    /**
     * All five view models are assigned in initialiseViewModels, and none may be touched before
     * that runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var cartViewModel: CartViewModel
    private lateinit var checkoutViewModel: CheckoutViewModel
    lateinit var bookingViewModel: BookingViewModel
    private lateinit var paymentViewModel: PaymentViewModel
    private lateinit var chatViewModel: ChatViewModel

    /**
     * Copied once from PassingData.checkoutRequest in onCreate, so a later reassignment of the
     * holder is not seen by this screen.
     */
    var checkoutRequest: CheckOutRequest? = null
    /**
     * Null until bookingDetailsData emits, so it is only ever set in fetched mode. The cancel and
     * chat listeners read it.
     */
    var tripDetails: Booking? = null
    /**
     * Non-null only when the launching intent carried a tokenCode extra. It selects fetched mode
     * in onCreate and plain back navigation in onBackPressed.
     */
    var tokenCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_summary)
        // Read before populateData can run, because the checkout-mode branch needs it.
        checkoutRequest = PassingData.checkoutRequest
        tokenCode = intent.getStringExtra("tokenCode")
        setupViews()
        setupListeners()
        initialiseViewModels()
        // observers must come after initialiseViewModels because they read the lateinit view
        // models. Both must come before the detail request below so that its loading state and
        // result reach this screen.
        observers()
        // With a token, the screen stays unfilled until the booking detail observer calls
        // populateData. Without one, the data already in PassingData is drawn at once.
        // tokenCode.toString() only runs here with a non-null value.
        if (tokenCode != null) {
            bookingViewModel.callBookingDetailApiCall(tokenCode.toString())
        } else {
            populateData()
        }
    }

    /**
     * ViewModelProvider(this) scopes each view model to this activity, so a rotation gets back the
     * same instances and their LiveData instead of new ones.
     */
    private fun initialiseViewModels() {
        cartViewModel = ViewModelProvider(this).get(CartViewModel::class.java)
        checkoutViewModel = ViewModelProvider(this).get(CheckoutViewModel::class.java)
        bookingViewModel = ViewModelProvider(this).get(BookingViewModel::class.java)
        paymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
    }

    /**
     * Picks its source on each call. The checkout branch wins whenever PassingData.destination,
     * checkoutRequest and checkInCheckOutRequest are all set, even after tripDetails has arrived;
     * tripDetails is used only otherwise. With neither source, nothing is drawn.
     */
    private fun populateData() {
        if (PassingData.destination != null && checkoutRequest != null && PassingData.checkInCheckOutRequest != null) {
            // Checkout mode shows the cancellation policy and the confirm button and hides the
            // cancel and status panel. The fetched branch flips all three.
            findViewById<TextView>(R.id.cancellationPolicyView).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.confirmLayout).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.cancelBookingView).visibility = View.GONE
            // Destination
            Glide.with(this)
                .load(PassingData.destination!!.gallery?.firstOrNull())
                .into(findViewById<CircleImageView>(R.id.destinationImageView))
            findViewById<TextView>(R.id.destinationTitleView).text =
                PassingData.destination!!.postTitle

            //Trip Details
            val priceRequest = PassingData.checkInCheckOutRequest
            findViewById<TextView>(R.id.startDateRange).text =
                Utils.parseDate(priceRequest!!.check_in)
            findViewById<TextView>(R.id.endDateRange).text =
                Utils.parseDate(priceRequest.check_out)
            // Sum of the three guest kinds: for example, 2 adults, 1 child and 1 infant give 4.
            val guestCount: Int =
                priceRequest.number_adult + priceRequest.number_children + priceRequest.number_infants
            // Always four boxes, in the order Guests, Campsites, Caravans, MotorHomes. A null or
            // empty marker list shows "0" rather than being left out.
            val boxList: ArrayList<GuestCampModel> = arrayListOf()
            var model = GuestCampModel("Guests", guestCount.toString())
            boxList.add(model)
            if (!PassingData.destination!!.campsiteMarkers.isNullOrEmpty()) {
                model = GuestCampModel(
                    "Campsites",
                    PassingData.destination!!.campsiteMarkers?.size.toString()
                )
                boxList.add(model)
            } else {
                model = GuestCampModel("Campsites", "0")
                boxList.add(model)
            }
            if (!PassingData.destination!!.caravanMarkers.isNullOrEmpty()) {
                model = GuestCampModel(
                    "Caravans",
                    PassingData.destination!!.caravanMarkers?.size.toString()
                )
                boxList.add(model)
            } else {
                model = GuestCampModel("Caravans", "0")
                boxList.add(model)
            }
            if (!PassingData.destination!!.motorMarkers.isNullOrEmpty()) {
                model = GuestCampModel(
                    "MotorHomes",
                    PassingData.destination!!.motorMarkers?.size.toString()
                )
                boxList.add(model)
            } else {
                model = GuestCampModel("MotorHomes", "0")
                boxList.add(model)
            }

            // Three columns for four boxes, so MotorHomes wraps onto a second row. The click
            // listener is empty, so tapping a box does nothing.
            val layoutManager = GridLayoutManager(this, 3)
            findViewById<RecyclerView>(R.id.boxRecyclerView).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.boxRecyclerView).adapter =
                BoxAdapter(boxList, object : ItemClickListener {
                    override fun onItemClick() {
                    }
                })
            findViewById<TextView>(R.id.destinationAddressView).text =
                PassingData.destination!!.locationAddress

            // The first dollar sign is literal text, so a basePrice of 120 shows as $120.
            findViewById<TextView>(R.id.pricePerNightView).text = "$${checkoutRequest?.cartData?.basePrice}"
            // The total shows the top-level checkoutRequest.subTotal, while the fee and tax lines
            // read cartData. When serviceFee is null, the service fee view is left unchanged.
            findViewById<TextView>(R.id.totalPriceView).text = "$${checkoutRequest!!.subTotal}"
            if (checkoutRequest!!.cartData?.serviceFee != null) {
                findViewById<TextView>(R.id.serviceFeeView).text =
                    "$${checkoutRequest!!.cartData?.serviceFee}"
            }

            // Throws a NullPointerException if cartData, its tax or tax.tax is null;
            // cartData.subTotal on the next line is required in the same way. The tax is displayed
            // as given with a percent sign, so 10 shows as 10%.
            val taxPercentage = checkoutRequest!!.cartData?.tax?.tax!!.toDouble()
            val totalSubTotal = checkoutRequest!!.cartData?.subTotal!!.toDouble()
            findViewById<TextView>(R.id.taxView).text =
                "${checkoutRequest!!.cartData?.tax?.tax}%"

            // A coupon shows its couponPriceHtml with a leading minus sign. Without a coupon, both
            // the value and its label are hidden.
            if (checkoutRequest!!.cartData?.cartData?.coupon != null) {
                findViewById<TextView>(R.id.couponView).text =
                    "-${checkoutRequest!!.cartData?.cartData?.coupon?.couponPriceHtml}"
            } else {
                findViewById<TextView>(R.id.couponView).visibility = View.GONE
                findViewById<TextView>(R.id.couponlabel).visibility = View.GONE
            }

            Glide.with(this)
                .load(PassingData.destination!!.author?.avatar)
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(findViewById<CircleImageView>(R.id.hostImageView))
            findViewById<TextView>(R.id.hostedByView).text =
                "Hosted By ${PassingData.destination!!.author?.firstName} ${PassingData.destination!!.author?.lastName}"
            findViewById<TextView>(R.id.hostAddressView).text =
                PassingData.destination!!.author?.address

        } else if (tripDetails != null) {
            // Fetched mode hides the confirm button and shows the cancel and status panel instead.
            findViewById<TextView>(R.id.cancellationPolicyView).visibility = View.GONE
            findViewById<FrameLayout>(R.id.confirmLayout).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.cancelBookingView).visibility = View.VISIBLE
            // A missing extra makes the string template produce the four letters null, so
            // comparing with "null" catches the absent case and shows a dash instead.
            val completeDate = "${intent.extras?.getString("booking date")}"
            if (completeDate == "null") {
                findViewById<TextView>(R.id.floatingDateView).text = "-"
            } else {
                findViewById<TextView>(R.id.floatingDateView).text = completeDate
            }
            // The status is displayed with only its first letter raised, so completed shows as
            // Completed. The checks below compare the raw value and are case-sensitive.
            val completeStatus = "${intent.extras?.getString("Status")}"
            if (completeStatus == "null") {
                findViewById<TextView>(R.id.floatingStatusView).text = "-"
            } else {
                findViewById<TextView>(R.id.floatingStatusView).text = completeStatus.capitalize()
            }

            // The two finished states, completed and canceled, each get their own status text
            // colour and hide the cancellation policy and the cancel button. Any other status
            // keeps both visible.
            if (completeStatus == "completed") {
                findViewById<TextView>(R.id.floatingStatusView).setTextColor(
                    Color.parseColor(
                        "#0EE588"
                    )
                )
                findViewById<TextView>(R.id.floatingCancellationPolicyView).visibility = View.GONE
                findViewById<TextView>(R.id.cancelView).visibility = View.GONE
            } else if (completeStatus == "canceled") {
                findViewById<TextView>(R.id.floatingStatusView).setTextColor(
                    Color.parseColor(
                        "#FB0027"
                    )
                )
                findViewById<TextView>(R.id.floatingCancellationPolicyView).visibility = View.GONE
                findViewById<TextView>(R.id.cancelView).visibility = View.GONE
            }
            // Destination
            val imagesList = tripDetails!!.checkoutData?.serviceObject?.gallery
            // Only the first gallery image is loaded. With no images, the view is not given a new
            // image.
            if (!imagesList.isNullOrEmpty()) {
                Glide.with(this)
                    .load(imagesList[0])
                    .into(findViewById<CircleImageView>(R.id.destinationImageView))
            }

            // No Locale or TimeZone is passed, so the device defaults apply. The output is a
            // two-digit day followed by a short month name.
            val formatter = SimpleDateFormat("dd MMM")

            findViewById<TextView>(R.id.destinationTitleView).text =
                tripDetails!!.checkoutData?.serviceObject?.postTitle

            //Trip Details

            val startDate = formatter.format(Date(tripDetails!!.checkoutData?.cartData?.startDate!! * 1000))
            // startDate and endDate are treated as seconds since the epoch, hence the
            // multiplication by 1000 for the millisecond Date constructor: 86400 becomes
            // 86,400,000 ms. Either value being null throws.
            val endDate = formatter.format(Date(tripDetails!!.checkoutData?.cartData?.endDate!! * 1000))

            findViewById<TextView>(R.id.startDateRange).text = startDate
            findViewById<TextView>(R.id.endDateRange).text = endDate

            val cartData = tripDetails!!.checkoutData?.cartData
            // cartData and all three of its guest counts must be non-null, or the !! throws. The
            // sum works as in the checkout branch.
            val guestCount: Int =
                cartData!!.numberAdult!! + cartData.numberChild!! + cartData.numberInfant!!
            val boxList: ArrayList<GuestCampModel> = arrayListOf()
            var model = GuestCampModel("Guests", guestCount.toString())
            boxList.add(model)
            if (!tripDetails!!.checkoutData?.serviceObject?.campsiteMarkers.isNullOrEmpty()) {
                model = GuestCampModel(
                    "Campsites",
                    tripDetails!!.checkoutData?.serviceObject?.campsiteMarkers?.size.toString()
                )
                boxList.add(model)
            } else {
                model = GuestCampModel("Campsites", "0")
                boxList.add(model)
            }
            if (!tripDetails!!.checkoutData?.serviceObject?.caravanMarkers.isNullOrEmpty()) {
                model = GuestCampModel(
                    "Caravans",
                    tripDetails!!.checkoutData?.serviceObject?.caravanMarkers?.size.toString()
                )
                boxList.add(model)
            } else {
                model = GuestCampModel("Caravans", "0")
                boxList.add(model)
            }
            if (!tripDetails!!.checkoutData?.serviceObject?.motorMarkers.isNullOrEmpty()) {
                model = GuestCampModel(
                    "MotorHomes",
                    tripDetails!!.checkoutData?.serviceObject?.motorMarkers?.size.toString()
                )
                boxList.add(model)
            } else {
                model = GuestCampModel("MotorHomes", "0")
                boxList.add(model)
            }

            val layoutManager = GridLayoutManager(this, 3)
            findViewById<RecyclerView>(R.id.boxRecyclerView).layoutManager = layoutManager
            findViewById<RecyclerView>(R.id.boxRecyclerView).adapter =
                BoxAdapter(boxList, object : ItemClickListener {
                    override fun onItemClick() {
                    }
                })
            findViewById<TextView>(R.id.destinationAddressView).text =
                tripDetails!!.checkoutData?.serviceObject?.locationAddress

            // This branch shows the booking's own total, whereas the checkout branch shows
            // subTotal in the same view.
            findViewById<TextView>(R.id.pricePerNightView).text = "$${tripDetails!!.checkoutData?.basePrice}"
            findViewById<TextView>(R.id.totalPriceView).text = "$${tripDetails!!.total}"
            if (tripDetails!!.checkoutData?.serviceFee != null) {
                findViewById<TextView>(R.id.serviceFeeView).text =
                    "$${tripDetails!!.checkoutData?.serviceFee}"
            }

            // Requires checkoutData.tax.tax and checkoutData.subTotal to be non-null, as in the
            // checkout branch.
            val taxPercentage = tripDetails!!.checkoutData?.tax?.tax!!.toDouble()
            val totalSubTotal = tripDetails!!.checkoutData?.subTotal!!.toDouble()
            findViewById<TextView>(R.id.taxView).text =
                "${tripDetails!!.checkoutData?.tax?.tax}%"

            if (tripDetails!!.checkoutData?.cartData?.coupon != null) {
                findViewById<TextView>(R.id.couponView).text =
                    "-${tripDetails!!.checkoutData?.cartData?.coupon?.couponPriceHtml}"
            } else {
                findViewById<TextView>(R.id.couponView).visibility = View.GONE
                findViewById<TextView>(R.id.couponlabel).visibility = View.GONE
            }

            Glide.with(this)
                .load(tripDetails!!.checkoutData?.serviceObject?.author?.avatar)
                .placeholder(R.drawable.ic_profile_placeholder)
                .into(findViewById<CircleImageView>(R.id.hostImageView))
            findViewById<TextView>(R.id.hostedByView).text =
                "Hosted By ${tripDetails!!.checkoutData?.serviceObject?.author?.firstName} ${tripDetails!!.checkoutData?.serviceObject?.author?.lastName}"
            findViewById<TextView>(R.id.hostAddressView).text =
                tripDetails!!.checkoutData?.serviceObject?.author?.address

        }
    }

    private fun setupListeners() {
        // The back arrow only finishes this screen, unlike the system back in onBackPressed, which
        // may restart MainActivity.
        findViewById<ImageView>(R.id.backView).setOnClickListener {
            finish()
        }
        // Confirm sends no request. It restarts MainActivity with a cleared task and from=booking,
        // the same navigation used by onBackPressed and by the cancel success dialog.
        findViewById<TextView>(R.id.confirmView).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("from", "booking")
            startActivity(intent)
        }
        // Asks first; its confirm sends the status as "canceled" (one l), the same spelling the
        // status check above expects. tripDetails must be loaded first, or the !! throws.
        findViewById<TextView>(R.id.cancelView).setOnClickListener {
            DialogCancelBooking(this, object : ItemClickListener {
                override fun onItemClick() {
                    paymentViewModel.callUpdatePaymentApi(
                        ConfirmBookingRequest(
                            tripDetails!!.ID.toString(),
                            "canceled"
                        )
                    )
                }
            }).show()
        }
        // Does nothing until tripDetails has loaded. The buyer and owner ids are both required, or
        // the !! throws. The reply arrives through createChannelData in observers.
        findViewById<TextView>(R.id.chatView).setOnClickListener {
            if (tripDetails != null) {
                val sendBirdCreateGroupChannelRequest = CreateChannelRequest(
                    tripDetails?.buyer?.id!!,
                    tripDetails?.owner?.id!!
                )
                chatViewModel.createChannelApiCall(sendBirdCreateGroupChannelRequest)
            }
        }
    }

    private fun setupViews() {
        // Clearing the state list animator means this view runs no state-driven animations, such
        // as press or elevation changes.
        findViewById<ImageView>(R.id.dummyView1).stateListAnimator = null
    }

    private fun observers() {
        // Four view models drive the same base-class loader. Checkout, booking and payment hide it
        // on false, and chat shows it on true, which is the same mapping written the other way
        // round.
        checkoutViewModel.getLoadingState().observe(this, Observer {
            if (!it) hideLoading() else showLoading()
        })
        // Only the exact text unauthorized sends the user to LoginActivity with the task cleared,
        // leaving no earlier screen on the back stack. Any other message appears in an alert.
        // Booking and payment errors below are handled the same way.
        checkoutViewModel.getErrorMsg().observe(this, Observer {
            if (it == "unauthorized") {
                this.startActivity(
                    Intent(this, LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            } else
                showErrorAlert(
                    getString(R.string.alert),
                    it
                )
        })
        checkoutViewModel.getCheckoutResponse().observe(this, Observer {

        })
        bookingViewModel.getLoadingState().observe(this, Observer {
            if (!it) hideLoading() else showLoading()
        })
        bookingViewModel.getErrorMsg().observe(this, Observer {
            if (it == "unauthorized") {
                this.startActivity(
                    Intent(this, LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            } else
                showErrorAlert(
                    getString(R.string.alert),
                    it
                )
        })
        // The only link from the fetch to the views: it stores the result and redraws. The fetched
        // branch is reached only when the checkout-mode data is absent.
        bookingViewModel.bookingDetailsData().observe(this, Observer {
            tripDetails = it
            populateData()
        })
        // Only a true value reacts. After OK, the user lands on MainActivity with the task
        // cleared, so back cannot return to the cancelled booking.
        paymentViewModel.getSuccessState().observe(this, Observer {
            if (it) {
                AlertDialog.Builder(activity)
                    .setTitle("Message")
                    .setMessage("Booking successfully cancelled!")
                    .setPositiveButton(R.string.ok) { dialog, _ ->
                        dialog.dismiss()
                        val intent = Intent(this, MainActivity::class.java)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.putExtra("from", "booking")
                        startActivity(intent)
                    }
                    .setIcon(R.drawable.ic_logo)
                    .show()
            }
        })
        paymentViewModel.getLoadingState().observe(this, Observer {
            if (!it) hideLoading() else showLoading()
        })
        paymentViewModel.getErrorMsg().observe(this, Observer {
            if (it == "unauthorized") {
                this.startActivity(
                    Intent(this, LoginActivity::class.java).setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
            } else
                showErrorAlert(
                    getString(R.string.alert),
                    it
                )
        })
        chatViewModel.loadingState.observe(this, Observer {
            if (it) showLoading() else hideLoading()
        })
        // A null result is ignored. Otherwise the returned channel_id is passed to
        // CustomChatActivity under the key CHANNEL ID.
        chatViewModel.createChannelData.observe(this, Observer {
            if (it != null) {
                startActivity(
                    Intent(this, CustomChatActivity::class.java)
                        .putExtra("CHANNEL ID", it.channel_id)
                )
            }
        })
    }

    override fun onBackPressed() {
        // A booking opened by token goes back normally. The checkout flow instead restarts
        // MainActivity with a cleared task, dropping the booking screens from the back stack.
        if (tokenCode != null) {
            super.onBackPressed()
        } else {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("from", "booking")
            startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only checkoutRequest is cleared, and only when the screen is finishing, so a screen
        // recreated after a rotation still reads it. PassingData.destination and
        // checkInCheckOutRequest stay set, so a later open satisfies the first branch of
        // populateData only if a new checkoutRequest is supplied.
        if (isFinishing) PassingData.checkoutRequest = null
    }

}
