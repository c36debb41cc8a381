/*
 * Wraps the chat HTTP endpoints (create, fetch, send, list and delete channels) and reports each
 * outcome through LiveData fields instead of return values. Each public method reads the stored
 * token and cookie, builds a Retrofit call and enqueues it from a new IO coroutine, so it returns
 * before the reply arrives. The callbacks then set that endpoint's data field or write errorMsg,
 * which all five methods share. isLoading and isSuccess are each shared by only some of the
 * methods.
 */
package com.taltanor.ui.message

import androidx.lifecycle.MutableLiveData
import com.taltanor.api.ApiClient
import com.taltanor.api.ApiInterface
import com.taltanor.db.DataStorePreferences
import com.taltanor.model.chat.ChatThreadsResponse
import com.taltanor.model.chat.CreateChannelRequest
import com.taltanor.model.chat.CreateChannelResponse
import com.taltanor.model.chat.DeleteChannelRequest
import com.taltanor.model.chat.SendMessageRequest
import com.taltanor.model.response.Response
import com.taltanor.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback

/**
 * Every instance builds its own API proxy and its own LiveData, so observers must watch the same
 * instance whose methods they call.
 */
class ChatRepository {

    /**
     * Set true before the createChannel, getChannels and deleteChannel requests and false in their
     * callbacks; getConversation and sendMessage never touch it.
     */
    var isLoading = MutableLiveData<Boolean>()
    /**
     * Set true on success by both sendMessageApiCall and deleteChannelApiCall, so this value alone
     * does not say which request finished; nothing here resets it to false.
     */
    var isSuccess = MutableLiveData<Boolean>()
    /**
     * Every endpoint writes here on failure: the throwable's message, the fixed 401 text, or a
     * server or parsed error message.
     */
    var errorMsg = MutableLiveData<String>()
    /**
     * Set true by getChannelsApiCall on any HTTP reply, before the success check, so error replies
     * also turn it true; a network failure leaves it unchanged.
     */
    var receivedSuccess = MutableLiveData<Boolean>()
    var createChannelData = MutableLiveData<CreateChannelResponse>()
    var getConversationData = MutableLiveData<ChatThreadsResponse>()
    var getThreadsData = MutableLiveData<ArrayList<ChatThreadsResponse>>()

    /**
     * The !! makes construction throw if ApiClient returns no client.
     */
    private val apiInterface = ApiClient.getClient()!!.create(ApiInterface::class.java)

    fun createChannelApiCall(request: CreateChannelRequest) {
        isLoading.value = true
        // The coroutine only enqueues the call; Retrofit runs the request itself and invokes the
        // callback later, so this method returns at once.
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.createChannel(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            )
                .enqueue(object : Callback<Response<CreateChannelResponse>> {
                    override fun onResponse(
                        call: Call<Response<CreateChannelResponse>>,
                        response: retrofit2.Response<Response<CreateChannelResponse>>
                    ) {
                        isLoading.value = false

                        // A 200 reply whose body has error set to true goes to the else branch. A
                        // 2xx reply with a null body passes this check, because null is not true,
                        // but posts no data.
                        if (response.isSuccessful && response.body()?.error != true) {
                            if (response.body()?.data != null)
                                createChannelData.value = response.body()?.data
                        } else {
                            // A 401 is reported as the fixed text "unauthorized". Other failures
                            // post the body's message, or the error body's on a non-2xx reply.
                            if (response.code() == 401)
                                errorMsg.postValue("unauthorized")
                            else
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }

                    // Network or conversion failures land here with no HTTP code; clearing
                    // isLoading stops a loading indicator from staying on, and errorMsg receives
                    // null if the throwable has no message.
                    override fun onFailure(call: Call<Response<CreateChannelResponse>>, t: Throwable) {
                        isLoading.value = false
                        errorMsg.value = t.message
                    }
                })
        }
    }

    /**
     * Leaves isLoading alone, so observers see only getConversationData or errorMsg change.
     */
    fun getConversationApiCall(channel_id: String) {
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getConversation(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                channel_id
            )
                .enqueue(object : Callback<Response<ChatThreadsResponse>> {
                    override fun onResponse(
                        call: Call<Response<ChatThreadsResponse>>,
                        response: retrofit2.Response<Response<ChatThreadsResponse>>
                    ) {

                        // Same success and error rules as createChannelApiCall; a null data field
                        // keeps the previous getConversationData value.
                        if (response.isSuccessful && response.body()?.error != true) {
                            if (response.body()?.data != null)
                                getConversationData.value = response.body()?.data
                        } else {
                            if (response.code() == 401)
                                errorMsg.postValue("unauthorized")
                            else
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }

                    override fun onFailure(call: Call<Response<ChatThreadsResponse>>, t: Throwable) {
                        errorMsg.value = t.message
                    }
                })
        }
    }

    /**
     * Success is reported only through isSuccess; the reply's data is not stored anywhere.
     */
    fun sendMessageApiCall(request: SendMessageRequest) {
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.sendMessage(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            )
                .enqueue(object : Callback<Response<Any>> {
                    override fun onResponse(
                        call: Call<Response<Any>>,
                        response: retrofit2.Response<Response<Any>>
                    ) {

                        // isSuccess is set even when data is null, so a 2xx reply with an empty
                        // body still counts as sent.
                        if (response.isSuccessful && response.body()?.error != true) {
                            isSuccess.value = true
                            if (response.body()?.data != null) {
                                // Data Received

                            }
                        } else {
                            if (response.code() == 401)
                                errorMsg.postValue("unauthorized")
                            else
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }

                    override fun onFailure(call: Call<Response<Any>>, t: Throwable) {
                        errorMsg.value = t.message
                    }
                })
        }
    }

    fun getChannelsApiCall() {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.getChannels(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString()
            )
                .enqueue(object : Callback<Response<ArrayList<ChatThreadsResponse>>> {
                    override fun onResponse(
                        call: Call<Response<ArrayList<ChatThreadsResponse>>>,
                        response: retrofit2.Response<Response<ArrayList<ChatThreadsResponse>>>
                    ) {
                        isLoading.value = false
                        receivedSuccess.value = true
                        if (response.isSuccessful && response.body()?.error != true) {
                            if (response.body()?.data != null)
                                // Replaces the previous list rather than merging. A null data
                                // field leaves the earlier list in place, so only an empty array
                                // clears it.
                                getThreadsData.value = response.body()?.data
                        } else {
                            if (response.code() == 401)
                                errorMsg.postValue("unauthorized")
                            else
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }

                    override fun onFailure(call: Call<Response<ArrayList<ChatThreadsResponse>>>, t: Throwable) {
                        isLoading.value = false
                        errorMsg.value = t.message
                    }
                })
        }
    }

    /**
     * Success is reported only through isSuccess, and getThreadsData is not updated, so callers
     * must call getChannelsApiCall again to see the removal.
     */
    fun deleteChannelApiCall(request: DeleteChannelRequest) {
        isLoading.value = true
        CoroutineScope(Dispatchers.IO).launch {
            apiInterface.deleteChannel(
                DataStorePreferences.getToken().toString(),
                DataStorePreferences.getCookie().toString(),
                request
            )
                .enqueue(object : Callback<Response<Any>> {
                    override fun onResponse(
                        call: Call<Response<Any>>,
                        response: retrofit2.Response<Response<Any>>
                    ) {

                        isLoading.value = false
                        if (response.isSuccessful && response.body()?.error != true) {
                            isSuccess.value = true
                            if (response.body()?.data != null) {
                                // Data Received
                            }
                        } else {
                            if (response.code() == 401)
                                errorMsg.postValue("unauthorized")
                            else
                                errorMsg.postValue(response.body()?.message ?: Utils.parseError(response))
                        }
                    }

                    override fun onFailure(call: Call<Response<Any>>, t: Throwable) {

                        // Clearing isLoading here as well as in onResponse means every path
                        // through this call ends with isLoading false.
                        isLoading.value = false
                        errorMsg.value = t.message
                    }
                })
        }
    }
}
