/*
 * Receives a broadcast carrying type, channel_id and token_code extras and copies them into the
 * shared Config.payload. It then stores one value in DataStorePreferences on a background IO
 * coroutine: channel_id as the chat notification when type is "chat", and token_code as the
 * booking notification otherwise.
 */
package com.taltanor.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.taltanor.db.DataStorePreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseMessagingBroadCast : BroadcastReceiver(){
    override fun onReceive(context: Context?, intent: Intent?) {

        // Without extras nothing is copied or stored, so Config.payload keeps whatever values it
        // held before.
        if (intent != null && intent.extras != null) {
            Config.payload.notificationType = intent.extras!!["type"] as String?
            Config.payload.channelId = intent.extras!!["channel_id"] as String?
            Config.payload.tokenCode = intent.extras!!["token_code"] as String?

            if (intent.extras!!["type"] as String? == "chat") {
                CoroutineScope(Dispatchers.IO).launch {
                    DataStorePreferences.setChatNotification(intent.extras!!["channel_id"] as String?)
                }
            } else {
                // Any type other than "chat", including a missing one, takes this booking path.
                CoroutineScope(Dispatchers.IO).launch {
                    DataStorePreferences.setBookingNotification(intent.extras!!["token_code"] as String?)
                }
            }
        }
    }
}
