/*
 * Non-cancelable full-screen dialog holding a DatePicker; on confirm it writes the picked month
 * and two-digit year into the TextView passed in, so that view is the dialog's only output.
 */
package com.taltanor.customDialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.DatePicker
import android.widget.TextView
import com.taltanor.R

class DialogDatePicker(
    var textView: TextView,
    context: Context
) : Dialog(
    context
) {
    /**
     * Not cancelable: only cancel or confirm closes it, and cancel leaves textView unchanged.
     */
    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.date_picker_popup)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        clickListeners()
    }

    private fun clickListeners() {
        findViewById<TextView>(R.id.cancelView).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirmButton).setOnClickListener {
            val day = findViewById<DatePicker>(R.id.datePicker).dayOfMonth
            // DatePicker months are zero-based, so one is added to get a value from 1 to 12.
            val month = findViewById<DatePicker>(R.id.datePicker).month + 1
            val year = findViewById<DatePicker>(R.id.datePicker).year
            // Keeps the last two digits of the year: 2031 % 100 = 31.
            val expiryYearShort = year % 100
            // No zero padding is applied: March 2031 becomes 3/31, and a year such as 2005 gives
            // 5, so 3/5.
            textView.text = String.format("%d/%d", month, expiryYearShort)
            dismiss()
        }
    }

}
