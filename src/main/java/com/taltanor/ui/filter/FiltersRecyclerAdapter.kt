/*
 * Shows a list of Type items as checkbox rows with their SVG icons, with selected items sorted to
 * the top and, while collapsed, only four rows drawn. A tap writes the new state into the item,
 * redraws every row and passes the item and its index to the optional listener. resetCheckBoxes
 * clears all selections, getCheckedIds joins the selected ids, and updateView switches between the
 * collapsed and full list.
 */
package com.taltanor.ui.filter

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.model.propertyTypes.Type
import com.taltanor.util.Utils

class FiltersRecyclerAdapter(
    var context: Context,
    val items: ArrayList<Type>,
    var checkedListener: ItemClickListenerTwoObjects? = null
) :
    RecyclerView.Adapter<FiltersRecyclerAdapter.MyViewHolder>() {

    var showLess = true

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View

        init {
            view = v
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.filters_item_design, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Selected items are listed first
        val data = items.sortedBy { !it.isSelected }[position]
        // sortedBy is stable, so within the selected and unselected groups items keep their list
        // order; the sort is redone on every bind.
        holder.view.findViewById<CheckBox>(R.id.checkbox).isChecked = data.isSelected
        holder.view.findViewById<CheckBox>(R.id.checkbox).text = data.name

        holder.view.findViewById<CheckBox>(R.id.checkbox)
            .setOnCheckedChangeListener(null)

        holder.view.findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
            // The click listener runs after the box has toggled, so isChecked already holds the
            // new state.
            data.isSelected = holder.view.findViewById<CheckBox>(R.id.checkbox).isChecked
            // The tick moves the item in the selected-first order, so every row is redrawn.
            notifyDataSetChanged()
            // The index comes from the unsorted items list, not from the displayed row position.
            checkedListener?.onItemClick(data, items.indexOf(data))
        }

        if (!data.icon.isNullOrEmpty()) {
            holder.view.findViewById<ImageView>(R.id.imageView).background =
                BitmapDrawable(
                    context.resources,
                    Utils.getBitmapFromSVG(data.icon!!)
                )
        }
    }

    fun resetCheckBoxes() {
        for (item in items) {
            item.isSelected = false
        }
        notifyDataSetChanged()
    }

    fun getCheckedIds(): String {
        var ids = ""
        for (item in items) {
            if (item.isSelected) {
                ids += "${item.id},"
            }
        }
        // For selected ids 3 and 7 the loop builds "3,7," and dropLast removes the trailing comma
        // to give "3,7"; with none selected the result is an empty string.
        if (ids.length > 0) {
            ids = ids.dropLast(1)
        }

        return ids
    }

    override fun getItemCount(): Int {
        // While collapsed only the first four items are shown
        if (showLess && items.size > 4) {
            return 4
        }
        return items.size
    }

    fun updateView() {
        // itemCount already reflects showLess, so with six items a collapsed list reports 4 and
        // expands, while an expanded one reports 6 and collapses; lists of four or fewer always
        // end expanded.
        if (itemCount <= 4) {
            showLess = false
            notifyDataSetChanged()
        } else {
            showLess = true
            notifyDataSetChanged()
        }
    }

}
