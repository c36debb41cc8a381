/*
 * Shows a list of destinations in a RecyclerView, in one of two row layouts, and opens a detail
 * screen when a row is tapped. The rows read from the caller's list, which refreshData, clear,
 * remove and searchItem change in place before each calls notifyDataSetChanged. searchItem filters
 * a snapshot of that list taken when the adapter is built. In the full layout, tapping the
 * bookmark first reads the guest flag from DataStore on an IO coroutine. It then either toggles
 * the bookmark and passes the new favourite state to the favourite listener, or calls the guest
 * listener.
 */
package com.taltanor.ui.explore

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.paypal.pyplcheckout.sca.runOnUiThread
import com.willy.ratingbar.ScaleRatingBar
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.FavouriteItemClickListener
import com.taltanor.listener.ItemClickListener
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.destination.Destination
import com.taltanor.ui.destinationDetail.DestinationDetailActivity
import com.taltanor.util.PassingData
import com.taltanor.util.Utils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DestinationAdapter(
    val destinations: ArrayList<Destination>,
    private val useShrunkLayout: Boolean,
    private val favClickListener: FavouriteItemClickListener? = null,
    private val fromFavourites: Boolean = false,
    val mapListener: ItemClickWithObjectListener,
    var guestUserListener: ItemClickListener? = null
) : RecyclerView.Adapter<DestinationAdapter.DestinationViewHolder>() {
    /**
     * Filled only once, in init, and never changed afterwards. searchItem always filters from this
     * list, whatever refreshData or remove later do to destinations.
     */
    private val copiedList = arrayListOf<Destination>()
    /**
     * Read only when a row is bound, so a change shows only on rows bound after it, such as after
     * the next notifyDataSetChanged.
     */
    var isFromSearch = false
    init {
        copiedList.addAll(destinations)
    }


    // called when a new view holder needs to be made
    // we inflate the item layout (inflating is similar to creating a view)
    // then return the view holder with the inflated view
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DestinationViewHolder {
        // When useShrunkLayout is true the compact destination row is used; otherwise the
        // favourite row is used, which also has the map, type icons, bookmark and rating bar.
        val inflatedView = if (useShrunkLayout)
            LayoutInflater.from(parent.context).inflate(R.layout.destination_item_design, parent, false)
        else
            LayoutInflater.from(parent.context).inflate(R.layout.favourite_item_design, parent, false)
        return DestinationViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: DestinationViewHolder, position: Int) {
        holder.onBind(destinations[position])
        // Only the favourite row layout has the map icon, the type icons and the bookmark, so they
        // are set up only here.
        if(!useShrunkLayout )
        {
            if(!isFromSearch){
                holder.view.findViewById<ImageView>(R.id.imageViewMap).visibility = View.INVISIBLE
            }else{
                holder.view.findViewById<ImageView>(R.id.imageViewMap).visibility = View.VISIBLE

            }
            // The lambda keeps the position it was bound with; it does not look the position up
            // again when tapped.
            holder.view.findViewById<ImageView>(R.id.imageViewMap).setOnClickListener {

                mapListener.onItemClick(destinations[position])
            }
            // Each known type id shows its icon; the others stay hidden, also on a recycled row.
            // Other ids only move on to the next type.
            for (icon in listOf(R.id.imageViewCamping, R.id.imageViewCaravan, R.id.imageViewMotorhomw))
                holder.view.findViewById<ImageView>(icon).visibility = View.GONE
            destinations[position].propertyTypes?.forEach {
                when (it.id) {
                    97 -> {
                        holder.view.findViewById<ImageView>(R.id.imageViewCamping).visibility = View.VISIBLE

                    }
                    98 -> {
                        holder.view.findViewById<ImageView>(R.id.imageViewCaravan).visibility = View.VISIBLE

                    }
                    99 -> {
                        holder.view.findViewById<ImageView>(R.id.imageViewMotorhomw).visibility = View.VISIBLE

                    }
                    else ->
                        return@forEach
                }
            }
            holder.view.findViewById<ImageView>(R.id.bookmark).setOnClickListener {
                // The guest flag is read from DataStore off the main thread, and the view is
                // changed back on the UI thread.
                CoroutineScope(Dispatchers.IO).launch {
                    if(!DataStorePreferences.getIsGuestUser()){
                        runOnUiThread {
                            holder.view.findViewById<ImageView>(R.id.bookmark).isSelected = !holder.view.findViewById<ImageView>(R.id.bookmark).isSelected

                            // The flag is taken after the toggle. For example, an unselected
                            // bookmark becomes selected, so 1 is sent; a second tap sends 0.
                            val favourite = if (holder.view.findViewById<ImageView>(R.id.bookmark).isSelected) 1 else 0
                            CoroutineScope(Dispatchers.IO).launch {
                                // If postId or the stored user id is null, the listener is not
                                // called, but the bookmark stays toggled on screen.
                                destinations[position].postId?.let { postId ->
                                    val user = DataStorePreferences.getUser()
                                    user?.id?.let { userId ->
                                        favClickListener?.onItemClick(
                                            userId,
                                            postId,
                                            favourite,
                                            position
                                        )
                                    }
                                }
                            }
                        }
                    }else{
                        runOnUiThread {
                            // The guest tap does not change the bookmark's state.
                            guestUserListener?.onItemClick()
                        }

                    }
                }

            }
        }
    }


    // the function that can be used to update the data in the adapter
      fun refreshData(data: ArrayList<Destination> ) {
        // This list is the one the caller passed in, so the caller sees the same changes.
        destinations.clear()
        destinations.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        destinations.clear()
        notifyDataSetChanged()
    }
    // the function that can be used to remove data and notify recyclerview.
    fun remove(index: Int) {
        destinations.removeAt(index)
        // The whole list is redrawn rather than a single removed row.
        notifyDataSetChanged()
    }
    // filters the full list by title; an empty query restores every destination
    fun searchItem(itemName: String) {

        // Both sides are lowercased with Locale.ROOT, so the match ignores case the same way on
        // any device. For example, "Lake" matches the title "Blue lake view". A destination with a
        // null title never matches.
        val text = itemName.lowercase(Locale.ROOT)
        destinations.clear()
        if (text.isEmpty()) {
            destinations.addAll(copiedList)
        } else {
            for (value in copiedList) {
                if (value.postTitle?.lowercase(Locale.ROOT)?.contains(text) == true) {
                    destinations.add(value)
                }
            }
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return destinations.size
    }


    inner class DestinationViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v
        // binds the destination items to the hodler and loads them into UI


        fun onBind(destination: Destination ) {
            // destination image view
            destination.gallery?.let {
                // Only the first gallery image is loaded. A null or empty gallery leaves the image
                // view as it is.
                if(it.isNotEmpty())
                Glide.with(view.context)
                    .load(it[0])
                    .placeholder(R.drawable.icn_200_image_message_placeholder)
                    .error(R.drawable.icn_200_image_message_placeholder)
                    .into(view.findViewById<ImageView>(R.id.destinationImageView))

            }
            if(!useShrunkLayout)
                // Only the favourite layout has the rating bar.
                view.findViewById<ScaleRatingBar>(R.id.ratingBars).rating = destination.getRatings()

            view.findViewById<TextView>(R.id.destinationTitleView).text = destination.postTitle
            view.findViewById<TextView>(R.id.destinationLocationView).text = destination.locationState
            view.findViewById<TextView>(R.id.destinationRatingView).text = destination.getRating()
            // destination price  view
            view.findViewById<TextView>(R.id.destinationPriceView).text = Html.fromHtml(String.format(
                "%s%s",
                Utils.getColoredSpanned("$" + destination.basePrice + "/", "#DD556A"),
                destination.bookingType
            ))
            // on clicking the item
            // we pass the destination id on and open the detail screen
            view.setOnClickListener {
                // The id goes through the shared PassingData object rather than an intent extra.
                // If postId is null, the !! throws.
                PassingData.propertyId = destination.postId!!
                val intent = Intent(view.context, DestinationDetailActivity::class.java)
                view.context.startActivity(intent)
            }
            if(fromFavourites){
                // The is_like check below runs after this line, so it always sets the final
                // selected state of the bookmark.
                view.findViewById<ImageView>(R.id.bookmark)?.isSelected = true
            }
            view.findViewById<ImageView>(R.id.bookmark)?.isSelected = destination.is_like == 1


       }
        }// end of inner class
}
