/*
 * Full-screen dialog that starts the rating bar at the given rating, mirrors each change into the
 * label and the rating field, and on submit hands the review text and a whole-number rating to the
 * listener.
 */
package com.taltanor.customDialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.willy.ratingbar.ScaleRatingBar
import com.taltanor.R
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.util.Utils

class DialogRateReview(
    context: Context,
    var rating: Float,
    var listener: ItemClickListenerTwoObjects
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_rate_review)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        findViewById<ScaleRatingBar>(R.id.ratingBar).rating = rating
        // The label shows the float form, so a rating of 4 appears as 4.0.
        findViewById<TextView>(R.id.ratingTextViewRR).text = rating.toString()

        clickListeners()
    }

    private fun clickListeners() {
        findViewById<ImageView>(R.id.crossView).setOnClickListener {
            dismiss()
        }

        findViewById<ScaleRatingBar>(R.id.ratingBar).setOnRatingChangeListener { _, newRating, _ ->
            findViewById<TextView>(R.id.ratingTextViewRR).text = newRating.toString()
            // Stores the latest value so that submit sends what the user picked rather than the
            // value passed in.
            rating = newRating
        }

        findViewById<TextView>(R.id.submitView).setOnClickListener {
            // Only an empty field is rejected; text made only of spaces passes to the listener.
            if (findViewById<EditText>(R.id.bodyEditText).text.isNullOrEmpty())
                Utils.showSnackBar(it, "Please enter a review.")
            else
                listener.onItemClick(
                    findViewById<EditText>(R.id.bodyEditText).text.toString(),
                    rating.toInt()
                )
        }
    }

}
