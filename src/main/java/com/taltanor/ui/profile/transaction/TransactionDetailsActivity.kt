/*
 * Shows the detail screen for one transaction. onCreate inflates the layout, fills the price label
 * from an HTML template and makes the back control trigger normal back navigation.
 */
package com.taltanor.ui.profile.transaction

import android.os.Bundle
import android.text.Html

import androidx.appcompat.app.AppCompatActivity

import com.taltanor.R
import com.taltanor.util.Utils
import kotlinx.android.synthetic.main.activity_transaction_details.*

class TransactionDetailsActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transaction_details)


        setupViews()
        setupListeners()
    }

    private fun setupListeners() {

        backView.setOnClickListener { onBackPressed() }
    }

    private fun setupViews() {
        // The two %s slots are separated by <br/>, so the label and the amount show on separate
        // lines once Html.fromHtml parses the formatted string.
        val html = "%s<br/>%s "
        priceView.text = Html.fromHtml(String.format(html, Utils.getColoredSpanned("Price","#A8A7A7") , Utils.getColoredSpanned("\$135","#2A2A2A")))
    }
}
