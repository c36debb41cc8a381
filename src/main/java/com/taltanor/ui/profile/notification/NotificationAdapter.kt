/*
 * Binds each Notification from a caller-owned list into a row: the adapter inflates one
 * notification_item_design view per holder, and the holder fills in a relative age, the
 * HTML-rendered title and a type-specific icon. The list is read by position on every bind and is
 * never copied, so after the caller adds items it must notify the adapter before the rows show
 * them.
 */
package com.taltanor.ui.profile.notification

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.taltanor.R
import com.taltanor.model.Notification
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter(private val items: ArrayList<Notification>) : RecyclerView.Adapter<NotificationAdapter.MyViewHolder>() {
    
    class MyViewHolder(val view: View): RecyclerView.ViewHolder(view) {
        fun onBind(item: Notification) {
            val simpleDateFormat =
                SimpleDateFormat("hh:mm:ss aa", Locale.getDefault())
            try {
                // The server's time is in UTC.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                format.timeZone = TimeZone.getTimeZone("UTC")
                // createdAt must match the UTC pattern exactly, including milliseconds and the
                // trailing Z; otherwise ParseException skips the age text, and a recycled row
                // keeps whatever time text its view already held.
                val createdDate = format.parse(item.createdAt)
                val now = Calendar.getInstance().time
                // The age in milliseconds is reduced by integer division at each step; for
                // example, 90,061,000 ms gives 90,061 s, 1,501 min, 25 h and 1 day.
                val diff = now.time - createdDate.time
                val seconds = diff / 1000
                val minutes = seconds / 60
                val hours = minutes / 60
                val days = hours / 24
                // The day count takes precedence over hours, so a 25-hour-old item reads "1 day
                // ago".
                if(days > 0){
                    view.findViewById<TextView>(R.id.notification_time).text = "$days day ago"
                }else if (hours in 1..23) {
                    view.findViewById<TextView>(R.id.notification_time).text = "$hours hr ago"
                }else if (hours < 1) {
                    view.findViewById<TextView>(R.id.notification_time).text = "$minutes minutes ago"
                } else if (minutes < 1) {
                    view.findViewById<TextView>(R.id.notification_time).text = "$seconds sec ago"
                }
                // For two or more days this overwrites the singular text chosen above; for
                // example, 3 days gives "3 days ago".
                if (days > 1) {
                    view.findViewById<TextView>(R.id.notification_time).text = "$days days ago"
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            
            // The title is treated as HTML, so any tags in it are rendered as styling rather than
            // shown as text.
            view.findViewById<TextView>(R.id.notification_text).text = Html.fromHtml(item.title)
            // Types other than these three leave the icon untouched, so the view keeps whatever
            // image it already holds.
            when (item.type) {
                "activity" ->{
                    view.findViewById<ImageView>(R.id.notification_icon).setImageResource(R.drawable.ic_activity)
                }
                "booking" ->{
                    view.findViewById<ImageView>(R.id.notification_icon).setImageResource(R.drawable.ic_notification_positive)
                }
                "chat" ->{
                    view.findViewById<ImageView>(R.id.notification_icon).setImageResource(R.drawable.ic_chat)
                }
            }


            // The blue background is applied to every row, whatever its type.
            view.findViewById<ImageView>(R.id.notification_icon).setBackgroundColor(ResourcesCompat.getColor(view.context.resources,
                R.color.blue, view.context.theme))
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : MyViewHolder{
        // The parent supplies layout params but the view is not attached, because RecyclerView
        // adds it itself.
        val view = LayoutInflater.from(parent.context). inflate(R.layout.notification_item_design, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
