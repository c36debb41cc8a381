/*
 * Binds each Type to a terrain_item_design row, one row per list entry, setting its name and, when
 * present, its icon.
 */
package com.taltanor.ui.destinationDetail.adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.model.propertyTypes.Type
import com.taltanor.util.Utils

class TerrainAdapter(var context: Context, private val items: ArrayList<Type>) :
    RecyclerView.Adapter<TerrainAdapter.MyViewHolder>() {

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.terrain_item_design,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val model = items[position]
        // A null or empty icon leaves the image background unchanged; otherwise the bitmap from
        // Utils.getBitmapFromSVG is wrapped with the context's resources.
        if (!model.icon.isNullOrEmpty()) {
            holder.view.findViewById<ImageView>(R.id.iconImageViewTerrain)
                .background = BitmapDrawable(context.resources, Utils.getBitmapFromSVG(model.icon!!))
        }


        holder.view.findViewById<TextView>(R.id.nameTextView).text = model.name
    }

    override fun getItemCount() = items.size

}
