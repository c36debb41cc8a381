/*
 * Passes each chat request straight to its own ChatRepository and republishes that repository's
 * LiveData as read-only properties. None of the call methods returns a value, so results, errors
 * and loading changes reach the UI only through the observed LiveData. A caller therefore observes
 * the relevant property first, then triggers the matching call, as ChatThreadFragment does with
 * threadsData and callGetChannels.
 */
package com.taltanor.ui.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltanor.model.chat.ChatThreadsResponse
import com.taltanor.model.chat.CreateChannelRequest
import com.taltanor.model.chat.CreateChannelResponse
import com.taltanor.model.chat.DeleteChannelRequest
import com.taltanor.model.chat.SendMessageRequest

class ChatViewModel : ViewModel() {

    /**
     * One repository per ViewModel instance, kept for as long as the ViewModel lives.
     */
    private val chatRepository: ChatRepository = ChatRepository()

    val loadingState: LiveData<Boolean>
        get() = chatRepository.isLoading

    val successState: LiveData<Boolean>
        get() = chatRepository.isSuccess

    val errorMsg: LiveData<String>
        get() = chatRepository.errorMsg

    /**
     * ChatThreadFragment uses this state to allow the next broadcast-triggered refresh.
     */
    val receivedSuccessState: LiveData<Boolean>
        get() = chatRepository.receivedSuccess

    val createChannelData: LiveData<CreateChannelResponse>
        get() = chatRepository.createChannelData

    val conversationData: LiveData<ChatThreadsResponse>
        get() = chatRepository.getConversationData

    /**
     * Emits the full channel list after each callGetChannels. It may be null or empty.
     */
    val threadsData: LiveData<ArrayList<ChatThreadsResponse>>
        get() = chatRepository.getThreadsData

    fun createChannelApiCall(request: CreateChannelRequest) {
        chatRepository.createChannelApiCall(request)
    }

    fun callGetConversation(channel_id: String) {
        chatRepository.getConversationApiCall(channel_id)
    }

    fun callSendMessage(request: SendMessageRequest) {
        chatRepository.sendMessageApiCall(request)
    }

    fun callGetChannels() {
        chatRepository.getChannelsApiCall()
    }

    fun callDeleteChannel(request: DeleteChannelRequest) {
        chatRepository.deleteChannelApiCall(request)
    }
}
