/*
 * Shows gallery images, loaded with Glide, in a RecyclerView and keeps one of them marked as
 * selected, drawn at the larger of two square sizes taken from dimension resources. The selection
 * is held in two places: each Gallery's isSelected flag and lastSelectedItemPosition. A tap clears
 * the old item's flag and asks for that row to rebind. It then enlarges the tapped view at once
 * and reports the tap to galleryItemClickListener with the position and the list size. The
 * caller's list is used as it is, so its isSelected flags decide how rows first bind.
 */
package com.taltanor.ui.destinationDetail.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.listener.GalleryItemClickListener
import com.taltanor.model.Gallery
import kotlinx.android.synthetic.main.gallery_item_design.view.*
import kotlin.math.roundToInt

class GalleryAdapter(private val context: Context,
                     private val items: ArrayList<Gallery>,
                     private val galleryItemClickListener: GalleryItemClickListener) : RecyclerView.Adapter<GalleryAdapter.MyViewHolder>() {

    /**
     * Both LayoutParams are built once in init and given to every bound image, so all selected
     * images share one pixel size and all unselected images share the other.
     */
    private var unSelectViewParams: FrameLayout.LayoutParams
    private var selectViewParams: FrameLayout.LayoutParams
    /**
     * Starts at 0 because the first item is selected at start; -1 counts as no earlier selection,
     * and then a tap clears nothing.
     */
    var lastSelectedItemPosition = 0

    /**
     * Reporting position 0 here shows the first image, if there is one, as soon as the adapter is
     * created.
     */
    init {
        // The first image starts out as the selected one
        if (items.isNotEmpty()) galleryItemClickListener.onItemClick(0, items.size)
        // getDimension returns a float pixel value, which is rounded because LayoutParams takes
        // whole pixels.
        unSelectViewParams = FrameLayout.LayoutParams(
            context.resources.getDimension(R.dimen._100sdp).roundToInt(),
            context.resources.getDimension(R.dimen._100sdp).roundToInt()
        )
        selectViewParams = FrameLayout.LayoutParams(
            context.resources.getDimension(R.dimen._110sdp).roundToInt(),
            context.resources.getDimension(R.dimen._110sdp).roundToInt()
        )
    }

    class MyViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryAdapter.MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.gallery_item_design, parent, false)
        return MyViewHolder(v)
    }

    override fun onBindViewHolder(holder: GalleryAdapter.MyViewHolder, position: Int) {
        val gallery = items[position]
        Glide.with(holder.view.imageView)
            .load(gallery.image)
            .into(holder.view.imageView)

        if (gallery.isSelected) {
            holder.view.imageView.layoutParams = selectViewParams
        } else {
            holder.view.imageView.layoutParams = unSelectViewParams
        }
        // A new listener is set on each bind and captures this position. The old row is unflagged
        // and rebound, while the tapped view is resized directly instead of waiting for a rebind.
        holder.view.setOnClickListener {
            if (lastSelectedItemPosition != -1 && lastSelectedItemPosition != position) {
                items[lastSelectedItemPosition].isSelected = false
                notifyItemChanged(lastSelectedItemPosition)
            }
            galleryItemClickListener.onItemClick(position, items.size)
            it.imageView.layoutParams = selectViewParams
            lastSelectedItemPosition = position
            items[position].isSelected = true
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
