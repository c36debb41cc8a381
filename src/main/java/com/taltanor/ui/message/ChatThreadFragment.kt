/*
 * Shows the user's chat channels in a searchable list, opens a channel in CustomChatActivity and
 * deletes the checked ones. Loading goes through ChatViewModel. Its threadsData result refills
 * both the local list and PassingData.messageThread, then redraws the adapter. A broadcast
 * receiver registered on the hosting activity asks for the list again, and two flags limit it to
 * one pending refresh. The search text filters the local list into the adapter, and that filter is
 * run again each time fresh data arrives.
 */
package com.taltanor.ui.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.taltanor.R
import com.taltanor.listener.ItemClickWithObjectListener
import com.taltanor.model.chat.ChatThreadsResponse
import com.taltanor.model.chat.DeleteChannelRequest
import com.taltanor.ui.auth.LoginActivity
import com.taltanor.ui.base.BaseFragment
import com.taltanor.util.Data
import com.taltanor.util.PassingData

import java.util.Locale

class ChatThreadFragment : BaseFragment() {

    private lateinit var chatViewModel: ChatViewModel
    /**
     * Full, unfiltered list of channels. The adapter is built over this same list, and the search
     * filter always reads from it.
     */
    private val list = ArrayList<ChatThreadsResponse>()
    /**
     * Once a broadcast has started a refresh, later loading starts no longer show the spinner.
     */
    private var isRefreshedByBroadcast: Boolean = false
    private val chatReceiver = CallChatApiReceiver()
    private lateinit var chatThreadAdapter: ChatThreadAdapter
    /**
     * True when a broadcast may start a refresh right away. The receiver clears it and
     * receivedSuccessState sets it again.
     */
    private var isReceived: Boolean = true
    /**
     * Records that a broadcast arrived while a refresh was pending. It starts true, so the first
     * received-success state also triggers a reload.
     */
    private var isReceivedMessage: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chat_thread, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before observers, the receiver and the click handlers use it.
        initialiseViewModels()

        observers()

        initializeReceiver()

        clickListener()

        chatViewModel.callGetChannels()

        setAdapter()

        setUpViews()
    }

    private fun initialiseViewModels() {
        chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
    }

    private fun observers() {

        // An "unauthorized" error opens LoginActivity with NEW_TASK and CLEAR_TASK, so the current
        // task is discarded and Back does not return here.
        chatViewModel.errorMsg.observe(viewLifecycleOwner) {
            if (it == "unauthorized") {
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            } else {
                showErrorAlert(getString(R.string.alert), it)
            }
        }

        chatViewModel.loadingState.observe(viewLifecycleOwner) {
            if (it) {
                if (!isRefreshedByBroadcast) {
                    showLoading()
                }
            } else {
                hideLoading()
            }
        }

        // After a successful delete, the delete icon gives way to the search icon and the list is
        // fetched again.
        chatViewModel.successState.observe(viewLifecycleOwner) {
            if (it) {
                view!!.findViewById<ImageView>(R.id.searchView).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.deleteView).visibility = View.GONE
                chatViewModel.callGetChannels()
            }
        }

        chatViewModel.threadsData.observe(viewLifecycleOwner) {
            // Both lists are cleared before refilling, so a reload never appends duplicates. Null
            // or empty data leaves them empty and shows the no-chat label.
            list.clear()
            PassingData.messageThread?.clear()

            if (!it.isNullOrEmpty()) {
                list.addAll(it)
                PassingData.messageThread?.addAll(it)
                view!!.findViewById<TextView>(R.id.noChatLabel).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.noChatLabel).visibility = View.VISIBLE
            }

            chatThreadAdapter.notifyDataSetChanged()
            // While a search text is entered the adapter holds a filtered copy, so the filter is
            // applied again to the new list.
            view!!.findViewById<EditText>(R.id.searchEditText).text.toString().let { if (it.isNotEmpty()) setUpSuggestionFilter(it) }
        }

        // Reopens the broadcast gate. For example, broadcast A fetches and sets isReceived false,
        // then broadcast B sets isReceivedMessage. On success, isReceived becomes true, one more
        // fetch runs and isReceivedMessage is cleared.
        chatViewModel.receivedSuccessState.observe(viewLifecycleOwner) {
            if (it) {
                isReceived = true

                if (isReceivedMessage) {
                    chatViewModel.callGetChannels()
                    isReceivedMessage = false
                }
            }
        }

    }

    private fun setUpViews() {
        // The badge flag is on while this screen is shown. onPause and onStop turn it off again.
        Data.setShowBadge(true)

        view!!.findViewById<EditText>(R.id.searchEditText).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Empty text puts the full list back in the adapter. Any other text shows a filtered
            // copy.
            override fun afterTextChanged(s: Editable?) {
                if (s?.isEmpty()!!) {
                    chatThreadAdapter.updateList(list)
                } else {
                    setUpSuggestionFilter(s.toString())
                }
            }
        })
    }

    /**
     * Keeps the channels whose receiver first_name contains the search text, ignoring case under
     * the default locale. For example, "ann" matches "Joanna". The result replaces the adapter's
     * list, while the local list itself stays untouched.
     */
    private fun setUpSuggestionFilter(searchText: String) {
        val filteredList = ArrayList<ChatThreadsResponse>()

        for (item in list) {
            if (item.receiver?.first_name!!.lowercase(Locale.getDefault())
                    .contains(searchText.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(item)
            }
        }
        chatThreadAdapter.updateList(filteredList)
    }

    private fun setAdapter() {
        // The first listener opens the tapped channel and passes obj as a string under "CHANNEL
        // ID". The second shows the delete icon only while at least one channel is checked.
        chatThreadAdapter = ChatThreadAdapter(
            requireContext(),
            list,
            object : ItemClickWithObjectListener {
                override fun onItemClick(obj: Any?) {
                    startActivity(
                        Intent(
                            requireContext(),
                            CustomChatActivity::class.java
                        ).putExtra(
                            "CHANNEL ID", "${obj}"
                        )
                    )
                }
            }, object : ItemClickWithObjectListener {
                override fun onItemClick(obj: Any?) {
                    if (chatThreadAdapter.getCheckedChannel().isNotEmpty()) {
                        view!!.findViewById<ImageView>(R.id.deleteView).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<ImageView>(R.id.deleteView).visibility = View.GONE
                    }
                }
            }
        )
        view!!.findViewById<RecyclerView>(R.id.recyclerChatThread).adapter = chatThreadAdapter
    }

    private fun clickListener() {
        // Deletes only when something is checked. The outcome comes back through successState,
        // which then reloads the list.
        view!!.findViewById<ImageView>(R.id.deleteView).setOnClickListener {
            if (chatThreadAdapter.getCheckedChannel().isNotEmpty()) {
                val channelIds = chatThreadAdapter.getCheckedChannel()
                chatViewModel.callDeleteChannel(DeleteChannelRequest(channelIds))
            }
        }

        view!!.findViewById<ImageView>(R.id.searchView).setOnClickListener {
            findNavController().navigate(ChatThreadFragmentDirections.actionMessageFragmentToSearchThreadsFragment())
        }

        // Clearing the text fires afterTextChanged with an empty value, which restores the full
        // list.
        view!!.findViewById<ImageView>(R.id.crossViewButton).setOnClickListener {
            view!!.findViewById<EditText>(R.id.searchEditText).setText("")
        }
    }

    private fun initializeReceiver() {
        val intentFilter = IntentFilter()
        // Only broadcasts with this exact action string reach chatReceiver.
        intentFilter.addAction("packageName.action.FOREGROUND_ONLY_CHAT_THREAD_BROADCAST")
        // The receiver is registered on the activity, not the view, so it is released in
        // onDestroy.
        requireActivity().registerReceiver(chatReceiver, intentFilter)
    }


    override fun onDestroy() {
        super.onDestroy()
        requireActivity().unregisterReceiver(chatReceiver)
    }

    override fun onStop() {
        super.onStop()
        Data.setShowBadge(false)
    }

    override fun onPause() {
        super.onPause()
        Data.setShowBadge(false)
    }

    // Refreshes the channel list at most once per pending request; broadcasts arriving
    // meanwhile are remembered and handled when the received-success state comes back.
    private inner class CallChatApiReceiver : BroadcastReceiver() {
        /**
         * A broadcast either starts a quiet refresh or, while one is pending, is only remembered.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (isReceived) {
                isRefreshedByBroadcast = true
                chatViewModel.callGetChannels()
                isReceived = false
            } else {
                isReceivedMessage = true
            }
        }
    }
}
