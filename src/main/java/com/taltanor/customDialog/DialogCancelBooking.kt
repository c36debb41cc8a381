/*
 * Full-screen confirmation dialog for cancelling a booking: not now just closes it, confirm calls
 * the listener and closes it, and reason5 switches which content group is visible.
 */
package com.taltanor.customDialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.taltanor.R
import com.taltanor.listener.ItemClickListener

class DialogCancelBooking(
    context: Context,
    var listener: ItemClickListener
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_cancel_booking)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        clickListeners()
    }

    private fun clickListeners() {
        // Dismisses without calling the listener; the back key and outside taps do the same, since
        // cancelable is left at its default.
        findViewById<TextView>(R.id.notNowButton).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.confirmButton).setOnClickListener {
            // The listener takes no arguments, so no chosen reason or typed text reaches it.
            listener.onItemClick()
            dismiss()
        }

        // Hides the preset reasons group and shows the other-reason group; nothing here switches
        // them back while the dialog is alive.
        findViewById<TextView>(R.id.reason5).setOnClickListener {
            findViewById<Group>(R.id.reasonsGroup).visibility = View.GONE
            findViewById<Group>(R.id.otherReasonGroup).visibility = View.VISIBLE
        }
    }

}
