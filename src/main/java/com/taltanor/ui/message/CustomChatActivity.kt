/*
 * Shows one chat channel, loads its conversation through ChatViewModel and sends new messages. The
 * channel id comes from the "CHANNEL ID" extra. Broadcasts reach chatReceiver while it is
 * registered, from onResume on. Each broadcast reloads the conversation unless a send is still in
 * flight. In that case isReceived records the broadcast, and the successState observer runs the
 * reload once the send succeeds. The messages list is shared by the server reload and the local
 * append on send, so the adapter must be notified after either changes it.
 */
package com.taltanor.ui.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.taltanor.R
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.chat.MessageModel
import com.taltanor.model.chat.SendMessageRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseActivity
import com.taltanor.util.Data
import kotlinx.android.synthetic.main.activity_custom_chat.*
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomChatActivity : BaseActivity() {

    private lateinit var chatViewModel: ChatViewModel
    private lateinit var chatAdapter: ChatAdapter
    private var userId:String=""
    var timerForGetConversationApi: Timer? = null
    private var channelId=""
    /**
     * False from the moment a send starts until the view model reports success or an error;
     * broadcasts arriving in that window are deferred instead of reloading.
     */
    private var isSending=true
    /**
     * Set when a broadcast was deferred during a send, so the success observer reloads exactly
     * once and then clears it.
     */
    private var isReceived=false
    private var chatReceiver = CallChatApiReceiver()

    /**
     * Backing list for ChatAdapter; both the reload observer and the send button mutate it in
     * place.
     */
    private val messages = ArrayList<MessageModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_chat)
        // userId is read on an IO coroutine and stays empty until that read completes; ChatAdapter
        // receives whatever value it holds when the conversation arrives.
        CoroutineScope(Dispatchers.IO).launch {
            val user = DataStorePreferences.getUser()
            userId = user?.id.toString()
        }
        initialiseViewModels()
        observers()
        channelId = intent.getStringExtra("CHANNEL ID").toString()
        chatApiCall(intent.getStringExtra("CHANNEL ID").toString())
        setUpView(intent.getStringExtra("CHANNEL ID").toString())
    }

    private fun initialiseViewModels() {
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
    }

    private fun observers() {
        chatViewModel.errorMsg.observe(this) {
            // Any error ends the pending send, so later broadcasts reload immediately again.
            isSending=true
            when (it) {
                "unauthorized" -> {
                    // CLEAR_TASK with NEW_TASK removes this screen from the back stack, so Back
                    // cannot return to the chat.
                    startActivity(Intent(this, LoginActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or  Intent.FLAG_ACTIVITY_NEW_TASK))
                }
                else -> {
                    showErrorAlert(getString(R.string.alert), it)
                }
            }
        }

        chatViewModel.loadingState.observe(this) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        chatViewModel.successState.observe(this) {
            if(it){
                isSending=true
                // A broadcast that arrived mid-send is replayed here, after the server has
                // accepted the new message.
                if(isReceived){
                    chatApiCall(channelId)
                    isReceived=false
                }

            }
        }

        chatViewModel.conversationData.observe(this) {
            if (it != null) {
                noChat.visibility = View.GONE
                // The list is rebuilt from the server copy, replacing any locally appended
                // messages; e.g. 3 messages from the server give an adapter of 3, scrolled to
                // index 2.
                messages.clear()
                // Asserted non-null, so a conversation without a messages list throws here.
                it.messages!!.forEach { message ->
                    messages.add(MessageModel(message.channel_id, message.from_user.toString(), message.message, message.created_at))
                }
                chatAdapter = ChatAdapter(messages, userId)
                recycler_chat.adapter = chatAdapter
                recycler_chat.scrollToPosition(messages.size-1)
                chatAdapter.notifyDataSetChanged()
                // The avatar path is appended to a fixed base URL; the placeholder shows while
                // loading or on failure.
                Glide.with(this)
                    .load("https://camps.example/" + it.receiver?.avatar)
                    .placeholder(R.drawable.ic_profile_placeholder)
                    .into(channelImage)
                channelName.text = "${it.receiver?.first_name} ${it.receiver?.last_name}"
            } else {
                noChat.visibility = View.VISIBLE
            }
        }
    }

    private fun chatApiCall(channel_id: String?) {
        if (channel_id != null) {
            chatViewModel.callGetConversation(channel_id)
        }
    }

    private fun initializeReceiver(){
        val intentFilter = IntentFilter().apply {
            // Only broadcasts with exactly this action string reach chatReceiver.
            addAction("packageName.action.FOREGROUND_ONLY_CHAT_BROADCAST")
        }
        registerReceiver(chatReceiver, intentFilter)
    }

    private fun setUpView(channel_id:String) {
        btnSendMessage.setOnClickListener {
            if(messageEditText.text.toString().isNotEmpty()){
                // Marks a send as pending until successState or errorMsg fires.
                isSending=false
                chatViewModel.callSendMessage(SendMessageRequest(channel_id, messageEditText.text.toString()))
                // The message is appended locally before the server confirms it.
                messages.add(messages.size, MessageModel(channel_id, userId, messageEditText.text.toString(), getCurrentDate()))
                messageEditText.setText("")
                // The adapter is built when the conversation first loads.
                if (::chatAdapter.isInitialized) chatAdapter.notifyDataSetChanged()
                recycler_chat.scrollToPosition(messages.size-1)
            }
        }
        back_view.setOnClickListener { onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // Data's active flag is true only between onResume and onPause.
        Data.setActive(true)
        initializeReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        Data.setActive(false)
        unregisterReceiver(chatReceiver)
        timerForGetConversationApi?.cancel()
    }

    override fun onPause() {
        super.onPause()
        Data.setActive(false)
    }

    private fun getCurrentDate(): String {
        val date = Date()
        // The 24-hour pattern matches the created_at text shown for server messages in the same
        // list.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(date)
    }

    // Refreshes the conversation on broadcast, or defers it until the pending send completes
    private inner class CallChatApiReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
           // True means no send is pending, so the reload can run now.
           if(isSending) {
               chatApiCall(channelId)
           }else{
               isReceived=true
           }
        }
    }
}
