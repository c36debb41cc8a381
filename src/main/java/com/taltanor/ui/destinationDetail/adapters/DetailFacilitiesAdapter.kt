/*
 * Renders facility sections, each with a title, a nested CategoriesAdapter for its types and a
 * view-all toggle. Every bind builds a fresh child adapter in the collapsed state, so a recycled
 * row always starts at most four items long. The click listener flips a flag captured by its
 * closure, updates the label and arrow, then copies the flag into the child adapter and calls
 * notifyDataSetChanged so its getItemCount switches between four and the full count.
 */
package com.taltanor.ui.destinationDetail.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.model.details.DetailFacilityModel

class DetailFacilitiesAdapter(val context: Context, val items: ArrayList<DetailFacilityModel>) :
    RecyclerView.Adapter<DetailFacilitiesAdapter.MyViewHolder>() {

    private var filterAdapterList: ArrayList<CategoriesAdapter> = ArrayList()

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_facilities,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = items[position]
        // Nothing is set for a section whose list is null or empty.
        if (!model.list.isNullOrEmpty()) {
            holder.view.findViewById<TextView>(R.id.facilityLabel).text = model.title
            // Local to this bind and shared only with the listener below, so each section expands
            // and collapses on its own.
            var showLess = true
            val adapter = CategoriesAdapter(context, model.layout, model.list!!)
            adapter.showLess = showLess
            holder.view.findViewById<RecyclerView>(R.id.facilityRecyclerView).adapter = adapter
            holder.view.findViewById<TextView>(R.id.viewMoreAmenities).text = context.getString(R.string.view_all_text)
            holder.view.findViewById<ImageView>(R.id.viewMoreArrow).setImageResource(R.drawable.ic_down)
            holder.view.findViewById<View>(R.id.viewAmenities).setOnClickListener {

                if (showLess) {
                    showLess = false
                    holder.view.findViewById<TextView>(R.id.viewMoreAmenities).text =
                        context.getString(R.string.show_less)
                    holder.view.findViewById<ImageView>(R.id.viewMoreArrow)
                        .setImageResource(R.drawable.ic_up)
                } else {
                    showLess = true
                    holder.view.findViewById<TextView>(R.id.viewMoreAmenities).text =
                        context.getString(R.string.view_all_text)
                    holder.view.findViewById<ImageView>(R.id.viewMoreArrow)
                        .setImageResource(R.drawable.ic_down)
                }
                // The child adapter only reads showLess in getItemCount, so the notify is what
                // makes the list grow or shrink.
                adapter.showLess = showLess
                adapter.notifyDataSetChanged()
            }
            // The toggle appears only above four entries, matching the four-row cap in
            // CategoriesAdapter; with exactly four it stays hidden.
            if (model.list!!.size > 4)
                holder.view.findViewById<Group>(R.id.viewMoreGroup).visibility = View.VISIBLE
            else holder.view.findViewById<Group>(R.id.viewMoreGroup).visibility = View.GONE
        }
    }

    override fun getItemCount() = items.size

}
