/*
 * PayPal address form that only checks input: the back arrow and a valid Add both pop the screen,
 * while empty or malformed input shows a snackbar and the screen stays.
 */
package com.taltanor.ui.profile.paymentMethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taltanor.R
import com.taltanor.ui.base.BaseActivity
import com.taltanor.util.Utils

class NewPaypalFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_paypal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }

    private fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.backView).setOnClickListener {
            activity?.onBackPressed()
        }
        // Nothing is stored: a valid address only takes the user back to the method list.
        requireView().findViewById<TextView>(R.id.addView).setOnClickListener {
            val email = requireView().findViewById<EditText>(R.id.emailEditText).text.toString().trim()
            if (email.isEmpty()) {
                // Empty input is checked first, so it gets its own message rather than the format
                // one.
                Utils.showSnackBar(it, getString(R.string.email_alert))
            } else if (!BaseActivity.EMAIL_PATTERN.matches(email)) {
                Utils.showSnackBar(it, getString(R.string.valid_email_alert))
            } else {
                activity?.onBackPressed()
            }
        }
    }
}
