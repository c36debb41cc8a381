/*
 * Non-cancelable full-screen result dialog that fills its title, subtext and button label from the
 * constructor values; the button calls the listener and closes, while the close icon closes
 * without calling it.
 */
package com.taltanor.customDialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.taltanor.R
import com.taltanor.listener.ItemClickListener

class DialogSuccess(
    context: Context,
    var title: String,
    var subtext: String,
    var buttonText: String,
    var listener: ItemClickListener
) : Dialog(context) {

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_success)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Values are copied into the views once in onCreate, so changing title, subtext or
        // buttonText afterwards does not update a dialog that is already created.
        findViewById<TextView>(R.id.textViewTitle).text = title
        findViewById<TextView>(R.id.textViewSubText).text = subtext
        findViewById<Button>(R.id.buttonHome).text = buttonText

        clickListeners()
    }

    private fun clickListeners() {
        findViewById<ImageView>(R.id.imageViewClose).setOnClickListener {
            dismiss()
        }

        findViewById<Button>(R.id.buttonHome).setOnClickListener {
            // The listener runs before dismiss, so it is called while the dialog is still showing.
            listener.onItemClick()
            dismiss()
        }
    }


}
