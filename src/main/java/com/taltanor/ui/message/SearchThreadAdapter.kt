/*
 * Recent-search rows: each bind sets the name and time from list and reattaches the cross's click
 * handler.
 */
package com.taltanor.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.R
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.chat.RecentSearches

/**
 * Shows the activity's own list, so its changes appear once it notifies. A row's cross passes the
 * row's adapter position (Int) to the listener.
 */
class SearchThreadAdapter(
    private val list: ArrayList<RecentSearches>,
    private val itemClickWithObjectListener: ItemClickWithObjectListener
) : RecyclerView.Adapter<SearchThreadAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToRoot is false because the RecyclerView adds the row itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recent_searches_item_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.nameView).text = list[position].search
        holder.itemView.findViewById<TextView>(R.id.timeView).text = list[position].time
        // Replaced on every bind, so a recycled row never keeps an older row's handler.
        holder.itemView.findViewById<ImageView>(R.id.crossView).setOnClickListener {
            // The position at tap time, since earlier removals shift rows without a rebind.
            val current = holder.bindingAdapterPosition
            // Example: with rows A, B and C, after A is removed with notifyItemRemoved(0), B was
            // bound at 1 but its cross now reports 0. NO_POSITION while a row is being removed is
            // ignored.
            if (current != RecyclerView.NO_POSITION) itemClickWithObjectListener.onItemClick(current)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
