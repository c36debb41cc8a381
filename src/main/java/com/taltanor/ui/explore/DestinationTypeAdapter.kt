/*
 * Shows property types as a single-select list and reports taps to an optional listener. The
 * selected row is tracked by index in lastSelectedItemPosition, with -1 meaning none. Binding,
 * clicks, reset and getSelectedID all read or write that index together with each Type's
 * isSelected flag.
 */
package com.taltanor.ui.explore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.model.propertyTypes.Type

class DestinationTypeAdapter(
    var types: ArrayList<Type>,
    private val clickListener: ItemClickListenerTwoObjects? = null
) : RecyclerView.Adapter<DestinationTypeAdapter.TypeViewHolder>() {

    /**
     * Starts at 0, so the first type shows as selected before any tap; -1 marks no selection.
     */
    var lastSelectedItemPosition = 0
    /**
     * When true, tapping the selected row again clears it; otherwise that repeat tap does nothing.
     */
    var isFromFilters = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.explore_type_item_design, parent, false)
        return TypeViewHolder(view)
    }

    override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
        holder.onBind(types[position])
        if (position == lastSelectedItemPosition) {
            types[position].isSelected = true
            holder.view.isSelected = true
        }
        // Single selection: a new item replaces the previous one; tapping the
        // selected item again clears it only when used from the filters screen.
        holder.view.setOnClickListener { view ->
            if (lastSelectedItemPosition != position) {
                // Skips un-marking when nothing was selected, since -1 is not a valid index.
                if (lastSelectedItemPosition != -1) {
                    types[lastSelectedItemPosition].isSelected = false
                    notifyItemChanged(lastSelectedItemPosition)
                }
                // Flips the row's current view state rather than forcing it to true.
                val selected = !view.isSelected
                types[position].isSelected = selected
                view.isSelected = selected
                lastSelectedItemPosition = position
                // The listener gets the type's id and the row index; the clearing tap below passes
                // a null id instead.
                clickListener?.onItemClick(types[position].id, position)
            } else if (isFromFilters) {
                types[position].isSelected = false
                view.isSelected = false
                notifyItemChanged(position)
                lastSelectedItemPosition = -1
                clickListener?.onItemClick(null, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return types.size
    }

    fun setIsFromFilter(value: Boolean) {
        isFromFilters = value
    }

    /**
     * Drops the current selection, if any, and redraws that row; with nothing selected it does
     * nothing.
     */
    fun reset() {
        if (lastSelectedItemPosition != -1) {
            types[lastSelectedItemPosition].isSelected = false
            notifyItemChanged(lastSelectedItemPosition)
            lastSelectedItemPosition = -1
        }
    }

    /**
     * Replaces the contents of the existing list in place and keeps lastSelectedItemPosition, so
     * the same index is marked selected again when the new data binds.
     */
    fun refreshData(data: ArrayList<Type>) {
        this.types.clear()
        this.types.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Returns the selected type's id as text, or null when the index is -1.
     */
    fun getSelectedID(): String? {
        if (lastSelectedItemPosition != -1) {
            return types[lastSelectedItemPosition].id.toString()
        }
        return null
    }

    class TypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var view: View = v

        fun onBind(type: Type) {
            view.findViewById<TextView>(R.id.exploreType).text = type.name
            view.findViewById<TextView>(R.id.exploreType).isSelected = type.isSelected
        }
    }
}
