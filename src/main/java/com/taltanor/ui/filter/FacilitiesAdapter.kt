package com.taltanor.ui.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.CheckedIds
import com.taltanor.model.Filter
import com.taltanor.model.propertyTypes.Type

/**
 * One row per Filter group. Each row holds a nested FiltersRecyclerAdapter listing that group's
 * checkable Types.
 */
class FacilitiesAdapter(
    val context: Context,
    var items: ArrayList<Filter>, var listener: ItemClickWithObjectListener,
) :
    RecyclerView.Adapter<FacilitiesAdapter.MyViewHolder>() {
    /**
     * Holds one nested adapter per row, keyed by row position and made when the row is first
     * bound, so a rebind or a row bound out of order finds its own group's adapter.
     */
    private var filterAdapters: HashMap<Int, FiltersRecyclerAdapter> = HashMap()
    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view = v

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filters_facilities, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val filter = items[position]
        holder.view.findViewById<TextView>(R.id.textViewTitle).text = filter.title
        filterAdapters.getOrPut(position) {
            FiltersRecyclerAdapter(context,filter.list as ArrayList<Type>,
                object : ItemClickListenerTwoObjects{
                override fun onItemClick(item: Any?, item2: Any?) {

                    // The nested adapter passes the changed Type and its index. The flag is copied
                    // back into filter.list so the choice survives a rebind, then the row is
                    // redrawn.
                    val index = item2 as Int
                    val type = item as Type
                    (filter.list as ArrayList<Type>)[index].isSelected = type.isSelected
                    notifyItemChanged(position)
                }

            })
        }
        holder.view.findViewById<RecyclerView>(R.id.checkListRecyclerView).adapter =
            filterAdapters[position]
        holder.view.findViewById<TextView>(R.id.textViewViewAll).setOnClickListener {
            // showLess is read before updateView() runs, and the label is set from that value.
            val wasShowingLess = filterAdapters[position]!!.showLess
            holder.view.findViewById<TextView>(R.id.textViewViewAll).text = if (wasShowingLess)context.getString(R.string.show_less) else context.getString(R.string.view_all)
            filterAdapters[position]!!.updateView()
        }

        // View all appears only for groups with more than four entries. Five shows it; four hides
        // it.
        if ((filter.list as ArrayList<Type>).size>4) holder.view.findViewById<TextView>(R.id.textViewViewAll).visibility = View.VISIBLE else holder.view.findViewById<TextView>(
            R.id.textViewViewAll).visibility = View.GONE
    }

    /**
     * Resets every group, including those whose row was never bound.
     */
    fun resetCheckBoxes() {

        items.forEachIndexed { index, filter ->
            (filterAdapters[index] ?: FiltersRecyclerAdapter(context, filter.list as ArrayList<Type>)).resetCheckBoxes()
        }
    }

    /**
     * Groups with a null name are skipped, so the result can be shorter than items. A group whose
     * row was never bound is read from its own list.
     */
    fun getCheckedIds(): ArrayList<CheckedIds> {

        val ids = ArrayList<CheckedIds>()
        items.forEachIndexed { index, filter ->
         filter.name?.let { ids.add(CheckedIds(it,(filterAdapters[index] ?: FiltersRecyclerAdapter(context, filter.list as ArrayList<Type>)).getCheckedIds())) }
        }
        return ids
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
