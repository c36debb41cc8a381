/*
 * Lists chat threads with the other user's avatar, name, last message, time and unread badge, and
 * lets the user select threads with a long press. A tap reports the thread's channel_id to
 * threadClickListener. A long press flips isSelected, rebinds the row and reports the channel_id
 * to selectionListener. getCheckedChannel collects the selected ids, and updateList swaps in a new
 * list.
 */
package com.taltanor.ui.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.chat.ChatThreadsResponse
import com.taltanor.util.Utils

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class ChatThreadAdapter(
    private val context: Context,
    private var list: ArrayList<ChatThreadsResponse>,
    private val threadClickListener: ItemClickWithObjectListener,
    private val selectionListener: ItemClickWithObjectListener,
) : RecyclerView.Adapter<ChatThreadAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message_thread, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = list[position]

        // The receiver's avatar path is appended to a fixed base. A null receiver or avatar puts
        // the text null into the path.
        Glide.with(context)
            .load("https://app-host.example/" + response.receiver?.avatar)
            .placeholder(R.drawable.ic_profile_placeholder)
            .into(holder.itemView.findViewById<CircleImageView>(R.id.thread_image))

        // With a null receiver, String? plus gives "null null" instead of throwing.
        holder.itemView.findViewById<TextView>(R.id.thread_name).text = response.receiver?.first_name + ' ' + response.receiver?.last_name
        holder.itemView.findViewById<TextView>(R.id.time_message).text = Utils.parseTime(response.last_time)
        holder.itemView.findViewById<TextView>(R.id.message_user).text = response.last_message?.message
        holder.itemView.findViewById<TextView>(R.id.unread_count).text = response.unread_count.toString()
        // Any nonzero count shows the badge, and zero hides it.
        if (response.unread_count != 0) {
            holder.itemView.findViewById<TextView>(R.id.unread_count).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<TextView>(R.id.unread_count).visibility = View.GONE
        }

        if(list.size == 0) {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<View>(R.id.divider).visibility = View.GONE
        }

        if (response.isSelected) {
            holder.itemView.findViewById<ImageView>(R.id.checked_item).visibility = View.VISIBLE
        } else {
            holder.itemView.findViewById<ImageView>(R.id.checked_item).visibility = View.GONE
        }

        // Hiding the badge here changes only the view. unread_count is left as it is, so a later
        // rebind shows the old count again.
        holder.itemView.setOnClickListener {
            threadClickListener.onItemClick(response.channel_id)
            holder.itemView.findViewById<TextView>(R.id.unread_count).visibility = View.GONE
        }
        // Long press toggles the selection mark of this thread
        holder.itemView.setOnLongClickListener {
            // The new flag is the inverse of the checkmark's current visibility. notifyItemChanged
            // rebinds the row so that the checkmark follows isSelected.
            response.isSelected = holder.itemView.findViewById<ImageView>(R.id.checked_item).visibility != View.VISIBLE
            notifyItemChanged(position)
            selectionListener.onItemClick(response.channel_id)
            true
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun updateList(data: ArrayList<ChatThreadsResponse>) {
        list = data
        // Selection flags live in the thread objects, so rows keep their marks only if the new
        // list carries the same flags.
        notifyDataSetChanged()
    }

    fun getCheckedChannel(): ArrayList<String> {
        val channelIds = ArrayList<String>()
        // Ids are gathered in list order. When nothing is selected, the result is an empty list.
        list.forEach { thread ->
            if (thread.isSelected) {
                channelIds.add(thread.channel_id!!)
            }
        }
        return channelIds
    }
}
