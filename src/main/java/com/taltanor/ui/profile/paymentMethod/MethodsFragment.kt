/*
 * Shows the payment method choices and routes taps from them. The back image hands control to the
 * host activity's back handling. The credit card and PayPal rows each navigate through the
 * navigation controller, using actions built by MethodsFragmentDirections.
 */
package com.taltanor.ui.profile.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.taltanor.R

class MethodsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_methods, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached here rather than in onCreateView because requireView only
        // succeeds once the inflated view has been returned.
        setClickListeners()
    }

    private fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.backView).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.creditCardView).setOnClickListener {
            findNavController().navigate(
                MethodsFragmentDirections.actionMethodFragmentToNewCreditCardFragment()
            )
        }
        requireView().findViewById<TextView>(R.id.paypalView).setOnClickListener {
            findNavController().navigate(
                MethodsFragmentDirections.actionMethodFragmentToNewPaypalFragment()
            )
        }
    }
}
