/*
 * Shows the transaction-successful screen at the end of the booking flow, from which the user can
 * go back or open the summary. On view creation it first posts step 6 to the ViewModel it shares
 * with the host activity, which hides the booking header. It then wires up the back and continue
 * buttons.
 */
package com.taltanor.ui.bookingDetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.taltanor.R
import com.taltanor.model.checkout.CheckOutRequest
import com.taltanor.ui.bookingDetail.summary.SummaryActivity
import kotlinx.android.synthetic.main.fragment_transaction_successful.*

class SuccessFragment : Fragment() {
    // activityViewModels returns the host activity's instance, the same one that
    // BookingDetailsActivity observes.
    private val viewModel: BookingDetailsViewModel by activityViewModels()
    var checkoutRequest : CheckOutRequest? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_transaction_successful, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.currentStepCount.value = 6
        setupViews()
        setupListeners()
    }

    private fun setupListeners() {
        backView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        continueView.setOnClickListener {
            // Opens SummaryActivity on top without finishing the host, so the booking activity and
            // its countdown stay alive beneath it.
            startActivity(Intent(requireContext(), SummaryActivity::class.java))
        }
    }

    private fun setupViews() {

    }
}
