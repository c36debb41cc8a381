/*
 * Shows payment methods as a list of rows, each with a radio button and a logo, and lets clicks
 * move a single choice between rows. The choice is kept both in each item's isSelected flag and in
 * lastSelectedItemPosition. A click clears the previous item, marks the new one and reports its
 * id, and onBind sets each row's checked state from the item's flag.
 */
package com.taltanor.ui.bookingDetail.step5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.payment.PaymentMethods

class PaymentMethodAdapter(
  private val items: ArrayList<PaymentMethods>,
  private val clickListener: ItemClickWithObjectListener
) : RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder>() {

  /**
   * -1 means no row has been chosen yet. Any other value indexes items.
   */
  var lastSelectedItemPosition: Int = -1


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false)
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = items[position]
    holder.onBind(item)
    holder.view.findViewById<RadioButton>(R.id.radio_button).setOnClickListener {
      // Clicking the row that is already chosen does nothing, so the listener fires only on a
      // change. Example: with row 2 chosen, clicking row 4 clears item 2, rebinds row 2 as
      // unchecked, marks item 4 and sends item 4's id.
      if (lastSelectedItemPosition != position) {
        if (lastSelectedItemPosition != -1) {
          items[lastSelectedItemPosition].isSelected = false
          notifyItemChanged(lastSelectedItemPosition)
        }
        items[position].isSelected = true
        it.isSelected = !it.isSelected
        lastSelectedItemPosition = position
        clickListener.onItemClick(items[position].id)
      }
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  fun addData(data: ArrayList<PaymentMethods>) {
    // New items are added at the end, so a stored lastSelectedItemPosition still points at the
    // same item.
    this.items.addAll(data)
    notifyDataSetChanged()
  }

  class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var view = v

    fun onBind(item: PaymentMethods) {
      view.findViewById<RadioButton>(R.id.radio_button).text = item.name
      Glide.with(view.findViewById<ImageView>(R.id.logo_view)).load(item.logo)
        .into(view.findViewById<ImageView>(R.id.logo_view))
      view.findViewById<RadioButton>(R.id.radio_button).isChecked = item.isSelected
    }
  }
}
