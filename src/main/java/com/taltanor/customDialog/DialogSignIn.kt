/*
 * Full-screen prompt with close, sign-in and cancel controls that forwards sign-in and cancel to
 * the BasicButtonClickListener; the close icon dismisses without notifying it.
 */
package com.taltanor.customDialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.taltanor.R
import com.taltanor.listener.BasicButtonClickListener

class DialogSignIn(
    context: Context,
    private val basicButtonClickListener: BasicButtonClickListener
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_sign_in)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setClickListeners()
    }

    private fun setClickListeners() {
        findViewById<ImageView>(R.id.closeView).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.signInView).setOnClickListener {
            // Does not dismiss the dialog, so it stays open unless the listener closes it.
            basicButtonClickListener.onPositiveButtonClick()
        }

        findViewById<TextView>(R.id.cancelView).setOnClickListener {
            // Cancel both closes and notifies; the back key and outside taps close with no
            // callback, since cancelable is left at its default.
            dismiss()
            basicButtonClickListener.onNegativeButtonClick()
        }
    }

}
