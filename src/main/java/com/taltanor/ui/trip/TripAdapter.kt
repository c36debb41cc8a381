/*
 * Lists booking history rows. Each row shows a coloured status, a rating bar for completed trips,
 * the property's image, title and address, and a nested three-column grid of counts and price. It
 * also shows the date range and the booking id. A tap on the row or on any box stores the
 * property's postId in PassingData.propertyId and starts SummaryActivity with the same four
 * extras. A rating change goes to ratingListener, and a chat tap goes to chatListener from a
 * background coroutine. addData appends bookings and rebinds every row.
 */
package com.taltanor.ui.trip

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.willy.ratingbar.ScaleRatingBar
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.listener.ItemClickListener
import com.taltanor.listener.ItemClickListenerThreeObjects
import com.taltanor.listener.ItemClickListenerTwoObjects
import com.taltanor.model.GuestCampModel
import com.taltanor.model.booking.Booking
import com.taltanor.ui.bookingDetail.summary.SummaryActivity
import com.taltanor.util.PassingData
import com.taltanor.util.Utils

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * context starts SummaryActivity and builds each row's GridLayoutManager, and trips grows through
 * addData.
 */
class TripAdapter(
    val context: Context,
    val trips: ArrayList<Booking>,
    var ratingListener: ItemClickListenerThreeObjects,
    var chatListener: ItemClickListenerTwoObjects
) : RecyclerView.Adapter<TripAdapter.TripViewHolder>() {

    /**
     * Inner so the bound views can reach the adapter's chatListener.
     */
    inner class TripViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var view: View = v

        /**
         * listener is the adapter's ratingListener, passed in by onBindViewHolder, while the chat
         * tap reads chatListener straight from the adapter.
         */
        fun onBind(context: Context, trip: Booking, listener: ItemClickListenerThreeObjects) {
            // A null status gives null text, so the label shows empty. Only the four statuses
            // below set the colour and bar visibility, so with any other value both stay as the
            // view last had them.
            view.findViewById<TextView>(R.id.statusView).text =
                trip.status?.capitalize()
            when (trip.status) {
                "completed" -> {
                    view.findViewById<TextView>(R.id.statusView)
                        .setTextColor(Color.parseColor("#0EE588"))
                    view.findViewById<ScaleRatingBar>(R.id.ratingBar).visibility = View.VISIBLE
                    if (trip.review == null) {
                        // A recycled view may still hold a reviewed trip's read-only bar and
                        // rating; both are reset before this trip's listener is set.
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar)
                            .setOnRatingChangeListener { ratingBar, rating, isChecked -> }
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setRating(0f)
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setIsIndicator(false)
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setEnabled(true)
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setClickable(true)
                        // The callback passes this trip, the new rating and the holder's position
                        // read when the rating changes, not the position used at bind time.
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar)
                            .setOnRatingChangeListener { ratingBar, rating, isChecked ->
                                listener.onItemClick(trip, rating, position)
                            }
                    } else {
                        // Clearing the listener first means setting the stored rating cannot reach
                        // ratingListener. commentRate must be non-null, since the !! throws
                        // otherwise; the bar is then made read-only.
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar)
                            .setOnRatingChangeListener { ratingBar, rating, isChecked -> }
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar)
                            .setRating(trip.review?.commentRate!!)
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setEnabled(false)
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setClickable(false)
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setActivated(false)
                        view.findViewById<ScaleRatingBar>(R.id.ratingBar).setIsIndicator(true)
                    }

                }
                
                "refunded" -> {
                    view.findViewById<TextView>(R.id.statusView)
                        .setTextColor(Color.parseColor("#DD556A"))
                    view.findViewById<ScaleRatingBar>(R.id.ratingBar).visibility = View.GONE
                }
                "canceled" -> {
                    view.findViewById<TextView>(R.id.statusView)
                        .setTextColor(Color.parseColor("#FB0027"))
                    view.findViewById<ScaleRatingBar>(R.id.ratingBar).visibility = View.GONE
                }
                "incomplete" -> {
                    view.findViewById<TextView>(R.id.statusView)
                        .setTextColor(Color.parseColor("#F7DE3B"))
                    view.findViewById<ScaleRatingBar>(R.id.ratingBar).visibility = View.GONE
                }

            }

            view.findViewById<TextView>(R.id.booking_view).text =
                Utils.parseDateWithYear(trip.createdDate)
            view.findViewById<TextView>(R.id.destinationAddressView).text =
                trip.property?.locationAddress
            // property and gallery must be non-null, or the !! throws. With an empty gallery
            // nothing is loaded, and the image view keeps what it showed before.
            if (trip.property?.gallery!!.isNotEmpty()) {
                Glide.with(view.context)
                    .load(trip.property?.gallery?.get(0))
                    .placeholder(R.drawable.icn_200_image_message_placeholder)
                    .error(R.drawable.icn_200_image_message_placeholder)
                    .into(view.findViewById<CircleImageView>(R.id.destinationImageView))
            }
            view.findViewById<TextView>(R.id.destinationTitleView).text =
                trip.property?.postTitle
            // The list is rebuilt on every bind, with Guests always first and Price always last.
            var list = ArrayList<GuestCampModel>()
            list.add(GuestCampModel("Guests", trip.numberOfGuest.toString()))
            // A site count is hidden only when it is known to be zero
            if (!(if (trip.property != null && trip.property?.numberOfCampSites != null) trip.property?.numberOfCampSites == 0 else false))
                // Worked cases: 0 sites hides the box, 3 shows "3", and a null count or null
                // property shows the box with the text "null".
                list.add(GuestCampModel("Campsites", trip.property?.numberOfCampSites.toString()))
            if (!(if (trip.property != null && trip.property?.numberOfCaravanSites != null) trip.property?.numberOfCaravanSites == 0 else false))
                list.add(
                    GuestCampModel(
                        "Caravans",
                        trip.property?.numberOfCaravanSites.toString()
                    )
                )
            if (!(if (trip.property != null && trip.property?.numberOfMotorHomeSites != null) trip.property?.numberOfMotorHomeSites == 0 else false))
                list.add(
                    GuestCampModel(
                        "MotorHomes",
                        trip.property?.numberOfMotorHomeSites.toString()
                    )
                )

            // The total is concatenated after a dollar sign as-is, with no number formatting.
            list.add(GuestCampModel("Price", "$" + trip.total))
            // A three-column grid means all five boxes wrap as three above two. With every site
            // count at zero, the two remaining boxes sit on one row.
            view.findViewById<RecyclerView>(R.id.boxRecyclerView).setLayoutManager(GridLayoutManager(context, 3))
            // A new BoxAdapter is made on every bind. Tapping a box opens the same summary as the
            // row does, and stores the property id as the row does.
            view.findViewById<RecyclerView>(R.id.boxRecyclerView).adapter = BoxAdapter(list, object :
                ItemClickListener {
                override fun onItemClick() {
                    // postId must be present, because the !! throws before the activity starts.
                    PassingData.propertyId = trip.property?.postId!!
                    context.startActivity(
                        Intent(
                            context, SummaryActivity::class.java
                        ).putExtra("tokenCode", trip.tokenCode)
                            .putExtra("booking date", Utils.parseDateWithYear(trip.createdDate))
                            .putExtra("Status", trip.status)
                            .putExtra("paymentMethod", trip.paymentMethod)
                    )
                }
            })

            // The start and end times go through parseDate, while the booking's creation date uses
            // parseDateWithYear.
            view.findViewById<TextView>(R.id.startDateRange).text =
                Utils.parseDate(
                    trip.startTime
                )
            view.findViewById<TextView>(R.id.endDateRange).text =
                Utils.parseDate(
                    trip.endTime
                )
         // Joins the grey "Booking ID" label and the darker id with a <br/>, so the HTML renders
         // as two lines in one TextView.
         view.findViewById<TextView>(R.id.booking_id).text =
                    Html.fromHtml(
                        String.format(
                            "%s<br/>%s",
                            Utils.getColoredSpanned("Booking ID", "#A8A7A7"),
                            Utils.getColoredSpanned(trip.bookingId.toString(), "#2A2A2A")
                        )
                    )

            // getUser runs inside the IO coroutine, so chatListener is called on a background
            // thread and must switch threads for any UI work. A missing stored user makes the !!
            // throw inside the coroutine, and the author id passed may be null.
            view.findViewById<TextView>(R.id.chatWithVendorView).setOnClickListener {
                CoroutineScope(Dispatchers.IO).launch {
                    chatListener.onItemClick(DataStorePreferences.getUser()!!.id, trip.property?.author?.id)
                }

            }
        }

    }

    /**
     * Inflating with attachToRoot false leaves adding the row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.trip_history_item_design, parent, false)

        return TripViewHolder(view)
    }

    /**
     * The click lambda captures position and reads trips[position] when tapped, not at bind time.
     */
    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        holder.onBind(context, trips[position], ratingListener)
        holder.view.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("is_booked", true)
            bundle.putString("booking date", Utils.parseDateWithYear(trips[position].createdDate))
            bundle.putString("Status", trips[position].status)
            bundle.putString("booking_id", trips[position].id.toString())
            bundle.putString("paymentMethod", trips[position].paymentMethod)
            // The property id is stored before startActivity, in the same order as the box tap in
            // onBind.
            PassingData.propertyId = trips[position].property?.postId!!
            context.startActivity(
                Intent(
                    context,
                    SummaryActivity::class.java
                ).putExtra("tokenCode", trips[position].tokenCode)
                    .putExtra("booking date", Utils.parseDateWithYear(trips[position].createdDate))
                    .putExtra("Status", trips[position].status)
                    .putExtra("paymentMethod", trips[position].paymentMethod)
            )
        }
    }

    /**
     * Includes any rows added through addData.
     */
    override fun getItemCount(): Int {
        return trips.size
    }

    /**
     * Appends after the existing rows without removing duplicates. For example, 10 rows plus 5
     * gives 15, and notifyDataSetChanged rebinds all 15 rows rather than only the new 5.
     */
    fun addData(data: ArrayList<Booking>) {
        trips.addAll(data)
        notifyDataSetChanged()
    }
}
