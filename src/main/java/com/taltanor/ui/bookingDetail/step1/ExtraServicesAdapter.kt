/*
 * Lists extra services in a RecyclerView, in one of two layouts chosen by the checkBox flag. In
 * checkbox mode, each row's CheckBox shows its item's state, and its listener writes user toggles
 * back into that item's isChecked. Required items are forced checked and locked, and earlier
 * choices held in PassingData.extra_service pre-check matching rows. The items array is therefore
 * shared mutable state, and the get methods read the checked items from it once the user has
 * chosen.
 */
package com.taltanor.ui.bookingDetail.step1

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.R
import com.taltanor.model.destination.ExtraService
import com.taltanor.util.PassingData

class ExtraServicesAdapter(
    private val items: Array<ExtraService>,
    private val checkBox: Boolean = true
) : RecyclerView.Adapter<ExtraServicesAdapter.MyViewHolder>() {

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val myViewHolder: MyViewHolder
        // The layout is chosen per adapter, not per row: viewType is ignored and checkBox is fixed
        // at construction.
        if (checkBox) {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.extra_service_item_design, parent, false)
            myViewHolder = MyViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.extra_service_without_checkbox_item, parent, false)
            myViewHolder = MyViewHolder(view)
        }
        return myViewHolder
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        if (checkBox) {
            // The price is shown as a dollar sign joined to the item's price, for example price 25
            // gives "$25".
            holder.view.findViewById<TextView>(R.id.priceView).text = "$" + item.price
            holder.view.findViewById<CheckBox>(R.id.checkbox).text = item.name

            // A recycled view's old listener is cleared before the box shows this item's own
            // state, so binding writes nothing to either item. The listener is set before any
            // forced isChecked change below, so a forced check also writes back to this row's item.
            holder.view.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener(null)
            holder.view.findViewById<CheckBox>(R.id.checkbox).isChecked = item.isChecked
            holder.view.findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
            }

            // Required rows are locked so the user cannot uncheck them. The visible label set here
            // is hidden again in the other branches when this view is reused for another item.
            if (item.required == "on") {
                holder.view.findViewById<CheckBox>(R.id.checkbox).isChecked = true
                holder.view.findViewById<CheckBox>(R.id.checkbox).isEnabled = false
                holder.view.findViewById<CheckBox>(R.id.checkbox).isClickable = false

                holder.view.findViewById<TextView>(R.id.required).visibility = View.VISIBLE
            } else {
                // Pre-check services that were already chosen before and are still chosen. A
                // recycled view from a required row is unlocked and loses its label first.
                if (PassingData.extra_service != null && PassingData.extra_service!!.isNotEmpty()) {
                    holder.view.findViewById<CheckBox>(R.id.checkbox).isEnabled = true
                    holder.view.findViewById<CheckBox>(R.id.checkbox).isClickable = true
                    holder.view.findViewById<TextView>(R.id.required).visibility = View.GONE
                    // Matching is by substring, so an earlier checked service named "Airport
                    // transfer" pre-checks an item named "Airport". Because the listener is
                    // already attached, a match also sets this item's isChecked to true. Rows with
                    // no match keep the state taken from item.isChecked above. The `!!` on either
                    // name throws if that name is null.
                    for (i in 0..PassingData.extra_service!!.size - 1) {
                        if (PassingData.extra_service!![i].isChecked && PassingData.extra_service!![i].name!!.contains(item.name!!)) {
                            holder.view.findViewById<CheckBox>(R.id.checkbox).isChecked = true
                            holder.view.findViewById<CheckBox>(R.id.checkbox).isEnabled = true
                            holder.view.findViewById<CheckBox>(R.id.checkbox).isClickable = true

                            holder.view.findViewById<TextView>(R.id.required).visibility = View.GONE
                        }
                    }

                }else{
                    // With no earlier choices, the row is reset fully to the item's own state,
                    // because recycled views can carry state from another item.
                    holder.view.findViewById<CheckBox>(R.id.checkbox).isChecked = item.isChecked
                    holder.view.findViewById<CheckBox>(R.id.checkbox).isEnabled = true
                    holder.view.findViewById<CheckBox>(R.id.checkbox).isClickable = true

                    holder.view.findViewById<TextView>(R.id.required).visibility = View.GONE

                }

            }
        } else {
            // In this layout the row only displays price and name, and nothing writes to the item.
            holder.view.findViewById<TextView>(R.id.price).text = "$" + item.price
            holder.view.findViewById<TextView>(R.id.title).text = item.name
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns the nameUnique of each checked item in array order and skips checked items whose
     * nameUnique is null.
     */
    fun getCheckedString(): ArrayList<String> {
        val checkedList: ArrayList<String> = ArrayList()
        for(item in items){
            if(item.isChecked){
                item.nameUnique?.let { checkedList.add(it) }
            }
        }
        return checkedList
    }

    /**
     * Each value is followed by a comma, including the last one. For example, checked items "a"
     * and "b" give "a,b,", and no checked items give an empty string.
     */
    fun getServicesString():String{
        var extraServices = ""
        for(item in items){
            if(item.isChecked){
                item.nameUnique?.let { extraServices = extraServices+ it+"," }
            }
        }
        return extraServices
    }

    /**
     * Returns the adapter's own item objects, so later toggles in the list also change the items
     * in this returned list.
     */
    fun getCheckedItems():ArrayList<ExtraService>{
        val checkedList: ArrayList<ExtraService> = ArrayList()
        for(item in items){
            if(item.isChecked){
                checkedList.add(item)
            }
        }
        return checkedList
    }


}
