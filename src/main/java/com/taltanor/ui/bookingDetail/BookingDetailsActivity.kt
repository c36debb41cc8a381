/*
 * Runs a five-step booking flow under a ten-minute countdown, driven by a step number in a
 * ViewModel that the step fragments share with the activity. onCreate sets up the ViewModel
 * observers first, then the back button, then the timer. LiveData delivers values to observers
 * only once the activity starts, so bookingCounter already exists when the step observer first
 * runs. The step number decides which step indicator is selected, the title label and which header
 * groups show. Check-in and check-out texts come from their own LiveData. On destroy, booking
 * fields held in the Data and PassingData objects are reset.
 */
package com.taltanor.ui.bookingDetail

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltanor.R
import com.taltanor.util.Data
import com.taltanor.util.PassingData
import com.taltanor.util.Utils
import kotlinx.android.synthetic.main.activity_booking_details.*
import kotlinx.android.synthetic.main.booking_details_header.*
import kotlinx.android.synthetic.main.steps_layout.*
import java.util.concurrent.TimeUnit

class BookingDetailsActivity : AppCompatActivity() {
    private lateinit var viewModel: BookingDetailsViewModel
    /**
     * Ten-minute countdown for the whole booking. It is cancelled at step 7 or on destroy, and
     * when it runs out it closes the screen.
     */
    private lateinit var bookingCounter : CountDownTimer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking_details)
        setupViewModel()
        setListeners()
        setupTimer()
    }

    private fun setupTimer() {
        // 600000 ms in total with a tick every 1000 ms, so the label counts down once per second
        // from ten minutes.
        bookingCounter = object : CountDownTimer(600000, 1000) {
            override fun onTick(timeInMillis: Long) {
                // Minutes are taken within the hour and seconds within the minute: for 125000 ms,
                // 2 minutes minus 0 and 125 seconds minus 120 give "02:05".
                timeView.text = String.format("%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(timeInMillis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(timeInMillis)),
                    TimeUnit.MILLISECONDS.toSeconds(timeInMillis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeInMillis)));
            }

            override fun onFinish() {
                // Shows the message on the root view and then closes the activity, which ends the
                // booking flow.
                Utils.showSnackBar(root, "You ran out of time")
                finish()
            }
        }

        bookingCounter.start()
    }

    private fun setListeners() {
        backView.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this).get(BookingDetailsViewModel::class.java)
        // Step 0 matches no branch of the step observer, so it only sets the counter text to "Step
        // 0 of 5" and the destination name until a fragment posts its own step.
        viewModel.currentStepCount.value = 0

        viewModel.checkIn.observe(this, Observer {
            // An empty string shows as "-", the same placeholder the ViewModel starts with.
            if (it == "") bookingHeaderView.findViewById<TextView>(R.id.checkInView).text = "-"
            else     bookingHeaderView.findViewById<TextView>(R.id.checkInView).text = it
        })

        viewModel.checkOut.observe(this, Observer {
            if (it == "") bookingHeaderView.findViewById<TextView>(R.id.checkOutView).text = "-"
            else     bookingHeaderView.findViewById<TextView>(R.id.checkOutView).text = it
        })

        viewModel.currentStepCount.observe(this, Observer {
            stepCounterView.text = String.format("Step %d of 5", it)
            destinationNameView.text = PassingData.destination?.postTitle
            // Each step from 1 to 5 selects its own indicator and clears the next one, so moving
            // back a step also unselects the step left behind.
            if (it == 1) {
                step1View.isSelected = true
                step2View.isSelected = false
                destinationNameView.visibility = View.GONE
            } else if (it == 2) {
                step2View.isSelected = true
                step3View.isSelected = false
                destinationNameView.visibility = View.VISIBLE
                label.text = getString(R.string.booking_details)
            } else if (it == 3) {
                step3View.isSelected = true
                step4View.isSelected = false
                destinationNameView.visibility = View.VISIBLE
                dateViewGroup.visibility = View.VISIBLE
                label.text = getString(R.string.select_site)
            } else if (it == 4) {
                step4View.isSelected = true
                step5View.isSelected = false
                dateViewGroup.visibility = View.GONE
                destinationNameView.visibility = View.GONE
                label.text = getString(R.string.customer_details)
            } else if (it == 5) {
                step5View.isSelected = true
                label.text = getString(R.string.payment_details)
                bookingHeaderView.visibility = View.VISIBLE
            } else if (it == 6) {
                bookingHeaderView.visibility = View.GONE
            } else if (it == 7){
                bookingCounter.cancel()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // These objects outlive the activity, so they are reset here. A later booking then does
        // not inherit this one's guest counts, extras or date flags.
        Data.IS_DATE_SELECTED = false
        PassingData.totalAdultCount = null
        PassingData.totalChildrenCount = null
        PassingData.totalGuestCount = null
        PassingData.totalInfantCount = null
        PassingData.extra_service = null
        Data.backFromMap = false
        // The countdown would otherwise keep ticking on this destroyed screen and finish it later.
        bookingCounter.cancel()
    }

}
