/*
 * Turns each TransactionHistory into a row of a RecyclerView. onCreateViewHolder inflates the row,
 * and onBindViewHolder passes the item at that position to MyViewHolder.onBind. onBind picks the
 * icon, the tint and the colours from transactionStatus, fills in the time and the price, and
 * makes the row open TransactionDetailsActivity.
 */
package com.taltanor.ui.profile.transaction

import android.content.Context
import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.model.TransactionHistory
import com.taltanor.util.Utils
import kotlinx.android.synthetic.main.transaction_history_item.view.*

class TransactionHistoryAdapter(private val context: Context, private val items : ArrayList<TransactionHistory>) :
        RecyclerView.Adapter<TransactionHistoryAdapter.MyViewHolder>() {


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params resolve against it.
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.transaction_history_item, parent, false))
    }


    override fun getItemCount(): Int {
        return items.size
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v
        fun onBind(item:TransactionHistory) {
            // Status 0 uses the close icon with red for the tint and the price. Statuses 1 and 2
            // both use the check icon with blue and differ only in the colour of the highlighted
            // part of the message. Any other value changes no content and only sets the click
            // listener.
            if(item.transactionStatus == 0){
                view.transactionIcon.setImageResource(R.drawable.ic_close)
                view.transactionIcon.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.red)
                view.transactionTime.text = item.time
                view.priceView.text = item.prices
                view.priceView.setTextColor(view.context.resources.getColor(R.color.red))
                val html = "Your transaction %s has been processed"
                // The span from Utils.getColoredSpanned fills the %s slot, and Html.fromHtml turns
                // the resulting markup into styled text.
                view.transactionText.text = Html.fromHtml(String.format(html, Utils.getColoredSpanned("#611599483070","#FB0027")))
            }
            else if(item.transactionStatus == 1){
                view.transactionIcon.setImageResource(R.drawable.ic_check)
                view.transactionIcon.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.blue)
                view.transactionTime.text = item.time
                view.priceView.text = item.prices
                view.priceView.setTextColor(view.context.resources.getColor(R.color.blue))
                val html = "Your transaction %s has been processed"
                view.transactionText.text = Html.fromHtml(String.format(html, Utils.getColoredSpanned("#611599483070","#1492E6")))
            }
            else if(item.transactionStatus == 2){
                view.transactionIcon.setImageResource(R.drawable.ic_check)
                view.transactionIcon.backgroundTintList = ContextCompat.getColorStateList(view.context, R.color.blue)
                view.transactionTime.text = item.time
                view.priceView.text = item.prices
                view.priceView.setTextColor(view.context.resources.getColor(R.color.blue))
                val html = "Your transaction %s has been processed"
                view.transactionText.text = Html.fromHtml(String.format(html, Utils.getColoredSpanned("#611599483070","#0EE588")))
            }
            // This runs for every status. The Intent carries no extras, so the details screen is
            // not told which row was tapped.
            view.setOnClickListener { view.context.startActivity(Intent(view.context, TransactionDetailsActivity::class.java)) }
        }
    }
}
