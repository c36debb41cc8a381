/*
 * Full-screen, non-cancelable dialog around a Stripe card input widget that keeps the soft
 * keyboard shown, and on done passes the entered card parameters to the listener and closes.
 */
package com.taltanor.customDialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.stripe.android.view.CardInputWidget
import com.taltanor.R
import com.taltanor.listener.ItemClickWithObjectListener

class PaymentDialog(
    context: Context,
    val clickListener: ItemClickWithObjectListener
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_stripe_card)

        setCancelable(false)
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Keeps the soft keyboard visible while the card fields are on screen.
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )

        findViewById<ImageView>(R.id.cancel_button).setOnClickListener {
            // The keyboard is hidden before dismissing so that it does not stay up over the screen
            // beneath.
            window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
            )
            dismiss()
        }

        findViewById<Button>(R.id.done_btn).setOnClickListener {
            val cardParams = findViewById<CardInputWidget>(R.id.card_input_widget).cardParams

            // cardParams is null while the entered card is incomplete or invalid; in that case the
            // tap does nothing and the dialog stays open.
            if (cardParams != null) {
                window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                )
                clickListener.onItemClick(cardParams)
                dismiss()
            }
        }
    }

}
