/*
 * Full-screen, non-cancelable dialog that shows HTML-formatted details text and calls the listener
 * when the done button is pressed, then closes itself.
 */
package com.taltanor.customDialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import com.taltanor.R
import com.taltanor.listener.ItemClickListener

class DialogBankTransfer(
    context: Context,
    var details: String,
    var listener: ItemClickListener
) : Dialog(context) {

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_bank_details)
        // Width and height match the parent and the background is cleared, so the layout's own
        // shapes form the visible dialog.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // details is parsed as HTML; the flagged overload needs API 24 (N), so older devices use
        // the single-argument form.
        findViewById<TextView>(R.id.textViewDetails).text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml(details, Html.FROM_HTML_MODE_COMPACT)
            else
                Html.fromHtml(details)

        clickListeners()
    }

    private fun clickListeners() {
        // This button is the only way to close the dialog, since setCancelable(false) blocks the
        // back key and outside taps.
        findViewById<Button>(R.id.doneBtn).setOnClickListener {
            listener.onItemClick()
            dismiss()
        }
    }

}
