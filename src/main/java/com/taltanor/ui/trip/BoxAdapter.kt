/*
 * Shows each GuestCampModel as a box with its title and value from item_box. Every box forwards a
 * tap to the listener's onItemClick, which takes no arguments, so the listener cannot tell which
 * box was tapped.
 */
package com.taltanor.ui.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.listener.ItemClickListener
import com.taltanor.model.GuestCampModel

class BoxAdapter(
    private val items: ArrayList<GuestCampModel>,
    var listener: ItemClickListener,

    ) : RecyclerView.Adapter<BoxAdapter.BoxViewHolder>() {

    class BoxViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v


        /**
         * Looks both TextViews up by id on every bind and fills them from the model, so a recycled
         * box always shows the current item.
         */
        fun onBind(box: GuestCampModel) {
            view.findViewById<TextView>(R.id.guestView).text = box.title
            view.findViewById<TextView>(R.id.count).text = box.value
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoxViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_box, parent, false)

        return BoxViewHolder(view)
    }

    override fun onBindViewHolder(holder: BoxViewHolder, position: Int) {
        holder.onBind(items[position])
        // Setting a listener on each bind replaces the one left by the view's previous item.
        holder.view.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("is_booked", true)

            listener.onItemClick()
        }
    }
    /**
     * The count follows the size of the list passed in when the adapter was built.
     */
    override fun getItemCount(): Int {
        return items.size
    }


}
