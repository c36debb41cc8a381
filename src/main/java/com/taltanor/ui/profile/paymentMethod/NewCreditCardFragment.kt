/*
 * Presents the new credit card form. The back image returns through the activity, the add view
 * finishes the hosting activity, and the expiration view opens a date dialog. The card number
 * field gets three cooperating listeners: a touch handler, a delayed focus handler that moves the
 * cursor to the end, and a text watcher. The watcher compares the length fields captured before
 * and after each edit, so dashes are inserted only while the text grows.
 */
package com.taltanor.ui.profile.paymentMethod

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.taltanor.R
import com.taltanor.customDialog.DialogDatePicker

class NewCreditCardFragment : Fragment() {
    /**
     * Text length captured in beforeTextChanged, then compared with afterTextChangeLength so that
     * afterTextChanged can skip deletions.
     */
    private var beforeTextChangeLength = 0
    private var afterTextChangeLength = 0
    /**
     * Holds the last month/year string confirmed in showDatePicker.
     */
    private var sStartDate: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_credit_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        setupUI()
    }

    private fun setupUI() {
        setCardTextPatternOnCardNumberEditText()
    }

    private fun setClickListeners() {
        requireView().findViewById<ImageView>(R.id.backView).setOnClickListener {
            activity?.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.addView).setOnClickListener {
            // Closes the whole hosting activity rather than popping only this fragment.
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.expirationView).setOnClickListener {
            DialogDatePicker(it as TextView, requireContext()).show()
        }
    }

    fun showDatePicker(view: View, context: Context) {
        val tvEffectiveDate = view as TextView
        val builder = AlertDialog.Builder(context, R.style.CustomAlertDialog)
        val dialog = builder.create()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewLayout = inflater.inflate(R.layout.date_picker_popup, null)
        val cancelButton = viewLayout.findViewById<View>(R.id.cancelView) as TextView
        val confirm = viewLayout.findViewById<View>(R.id.confirmButton) as TextView
        val datePicker = viewLayout.findViewById<View>(R.id.datePicker) as DatePicker
        // Days before the current moment cannot be picked.
        datePicker.minDate = System.currentTimeMillis()
        confirm.setOnClickListener {
            val day = datePicker.dayOfMonth
            val month = datePicker.month + 1
            val year = datePicker.year
            // The picker month is zero-based, so it is shifted by one. Only the last two year
            // digits are kept, with no zero padding, so a January pick shows as "1/" followed by
            // those two digits.
            val date = String.format("%d/%d", month, year%100)
            tvEffectiveDate.text = date

            sStartDate = date
            dialog.dismiss()
        }
        dialog.setView(viewLayout)
        cancelButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun setCardTextPatternOnCardNumberEditText() {
        // Touches are consumed while the field already has focus
        requireView().findViewById<EditText>(R.id.cardNumberEditText).setOnTouchListener { _, _ ->
            requireView().findViewById<EditText?>(R.id.cardNumberEditText).hasFocus()
        }

        // Move the cursor to the end shortly after the field gains focus
        requireView().findViewById<EditText>(R.id.cardNumberEditText).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus)
                    // Posting with a delay runs the cursor move after the current focus event has
                    // finished, so the cursor ends up after the last character.
                    Handler(Looper.getMainLooper()).postDelayed({
                        requireView().findViewById<EditText>(R.id.cardNumberEditText)
                            .setSelection(requireView().findViewById<EditText?>(R.id.cardNumberEditText).text.length)
                    }, 100)

            }

        requireView().findViewById<EditText>(R.id.cardNumberEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    beforeTextChangeLength = s?.length!!
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    afterTextChangeLength = s?.length!!
                }

                override fun afterTextChanged(s: Editable?) {
                    // A shrinking edit returns early, so deleting the dash from "1234-" leaves
                    // "1234" instead of getting the dash straight back. Growing text gets a dash
                    // at lengths 4, 9 and 14, which is after each four-digit group counting
                    // earlier dashes: typing the fourth digit turns "1234" into "1234-". The
                    // insert re-enters this watcher at length 5, where no dash is added.
                    if (afterTextChangeLength < beforeTextChangeLength) {
                        return
                    }
                    // Append a dash after each group of four digits while typing
                    if (s?.length == 4 || s?.length == 9 || s?.length == 14) s!!.insert(
                        s.length,
                        "-"
                    )
                }
            })

    }

}
