/*
 * Shows a chat's messages in a RecyclerView and puts each one in a sent or received bubble.
 * getItemViewType picks the type for each position, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then fills in the text and the formatted time. The adapter holds the
 * given list by reference, so changes to it appear only after a notify call.
 */
package com.taltanor.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.model.chat.MessageModel
import com.taltanor.util.Utils

/**
 * userId is compared with each message's from_user to choose the sent or received layout.
 */
class ChatAdapter(
    private val messageList: List<MessageModel>,
    var userId: String,
) : RecyclerView.Adapter<ChatAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val message: TextView = itemView.findViewById(R.id.textMessage)
        var messageTime: TextView = itemView.findViewById(R.id.messageTime)
    }

    /**
     * These are the values getItemViewType returns. onCreateViewHolder treats any value other than
     * typeSent as received.
     */
    private val typeSent = 1
    private val typeReceive = 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = if (viewType == typeSent)
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_sent, parent, false)
        else
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_message_receive, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = messageList[position]
        holder.message.text = model.message
        // created_at goes through Utils.parseTime for display, while the message text is shown
        // unchanged.
        holder.messageTime.text = Utils.parseTime(model.created_at)
    }

    override fun getItemCount(): Int {
        return messageList.size
    }

    /**
     * from_user is converted with toString, so the number 42 matches a userId of "42". Messages from
     * anyone else use the receive layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messageList[position].from_user.toString() == userId) typeSent else typeReceive
    }
}
