/*
 * Shows a list of Type entries, each as a name plus an optional icon, in the item layout the
 * caller passes in. That layout id picks the ids onBindViewHolder looks up, so the layout must
 * contain them. getItemCount reads showLess, so whoever changes it must call notifyDataSetChanged
 * for the list to resize.
 */
package com.taltanor.ui.destinationDetail.adapters

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.model.propertyTypes.Type
import com.taltanor.util.Utils

class CategoriesAdapter(
    var context: Context,
    private val layout: Int,
    private val types: ArrayList<Type>
) :
    RecyclerView.Adapter<CategoriesAdapter.MyViewHolder>() {

    /**
     * While true, a list longer than four shows only its first four rows: seven types give four
     * rows here and seven once this is false.
     */
    var showLess = true

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v
        fun onBind(model: Type) {
            view.findViewById<ConstraintLayout>(R.id.itemActivity)
                .findViewById<TextView>(R.id.nameTextView)
                .text = model.name
        }

        fun onBindTerrain(model: Type) {
            view.findViewById<ConstraintLayout>(R.id.itemTerrain)
                .findViewById<TextView>(R.id.nameTextView)
                .text = model.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                layout,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // item_amenity binds through the itemActivity container and iconImageView; any other
        // layout uses itemTerrain and iconImageViewTerrain.
        if (layout == R.layout.item_amenity) {
            holder.onBind(types[position])
            // A null or empty icon leaves the background untouched; otherwise the bitmap
            // Utils.getBitmapFromSVG returns for the icon string becomes the background.
            if (!types[position].icon.isNullOrEmpty()) {
                holder.view.findViewById<ConstraintLayout>(R.id.itemActivity)
                    .findViewById<ImageView>(R.id.iconImageView)
                    .background = BitmapDrawable(
                    context.resources,
                    Utils.getBitmapFromSVG(types[position].icon!!)
                )
            }
        } else {
            holder.onBindTerrain(types[position])
            if (!types[position].icon.isNullOrEmpty()) {
                holder.view.findViewById<ConstraintLayout>(R.id.itemTerrain)
                    .findViewById<ImageView>(R.id.iconImageViewTerrain)
                    .background = BitmapDrawable(
                    context.resources,
                    Utils.getBitmapFromSVG(types[position].icon!!)
                )
            }
        }

    }

    override fun getItemCount() = if (showLess && types.size > 4) 4 else types.size

}
