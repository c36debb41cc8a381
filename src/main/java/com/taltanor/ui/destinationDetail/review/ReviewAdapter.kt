/*
 * Shows a list of Reviews in a RecyclerView, with one review_item_design row per entry. The
 * adapter holds the caller's ArrayList by reference rather than a copy, so the owner can append
 * items and then call notifyDataSetChanged to show them. Each bind fills the name, the body, the
 * star rating, a dd-MM-yyyy date and a circular avatar loaded by Glide.
 */
package com.taltanor.ui.destinationDetail.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.willy.ratingbar.ScaleRatingBar
import com.taltanor.R
import com.taltanor.model.reviews.Reviews

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date

class ReviewAdapter(private val items: ArrayList<Reviews>) :
    RecyclerView.Adapter<ReviewAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewAdapter.MyViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.review_item_design, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReviewAdapter.MyViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class MyViewHolder(var view: View) : RecyclerView.ViewHolder(view) {
        fun onBind(item: Reviews) {

            view.findViewById<TextView>(R.id.nameView).text = item.commentName
            view.findViewById<TextView>(R.id.bodyView).text = item.commentContent
            // commentRate must be non-null here, because the !! throws a NullPointerException
            // otherwise.
            view.findViewById<ScaleRatingBar>(R.id.ratingBar)
                .setRating(item.commentRate?.toFloat()!!)
            // Date expects milliseconds, hence the multiply below, so createdAt 60 becomes 60000
            // ms.
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
            // createdAt is in seconds
            view.findViewById<TextView>(R.id.dateView).text =
                simpleDateFormat.format(Date(item.createdAt!! * 1000))
            // The placeholder shows while the avatar loads, and error reuses it when the load
            // fails.
            Glide.with(view.findViewById<CircleImageView>(R.id.imageView))
                .load("https://app-host.example/" + item.commentAuthor?.avatar)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder).into(view.findViewById<CircleImageView>(R.id.imageView))


        }
    }

    /**
     * Because the list is shared, this also empties the owner's list, e.g. the fragment's
     * reviewsList.
     */
    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }
}
