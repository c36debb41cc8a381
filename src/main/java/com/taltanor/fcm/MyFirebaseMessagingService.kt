/*
 * Handles incoming Firebase Cloud Messaging messages by sending one of several action broadcasts.
 * When Data.isActive() is false, it also copies the notification title and body and the data
 * fields into the shared Config object and posts a system notification. getData fills Config
 * before sendNotification reads it, so that order must hold. Tapping the notification opens
 * MainActivity with Config.payload as an extra.
 */
package com.taltanor.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.taltanor.R
import com.taltanor.ui.main.MainActivity
import com.taltanor.util.Data

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // When Data.isActive() is false, the message is stored and shown as a notification before
        // the thread broadcast goes out; otherwise only the chat broadcast is sent and no
        // notification is posted.
        if(!Data.isActive()) {
            getData(remoteMessage)
            val intentActivity = Intent()
            intentActivity.action = "packageName.action.FOREGROUND_ONLY_CHAT_THREAD_BROADCAST"
            sendBroadcast(intentActivity)
        } else {
            val chatIntent = Intent()
            chatIntent.action = "packageName.action.FOREGROUND_ONLY_CHAT_BROADCAST"
            sendBroadcast(chatIntent)

        }
    }

    private fun sendNotification() {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id "1200" also becomes the PendingIntent request code through toInt, so a
        // non-numeric id would make toInt throw inside getData's try block.
        val channelId: String = "1200"
        // Notification channels exist only from Android O on; older versions rely on the builder's
        // priority and sound set below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel: NotificationChannel = NotificationChannel(channelId,"Notification", NotificationManager.IMPORTANCE_MAX)
            channel.description = Config.content
            channel.enableLights(true)
            channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }
        var mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(Config.title)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setSmallIcon(R.mipmap.ic_launcher_foreground_new)
            .setContentText(Config.content)
            .setWhen(java.lang.System.currentTimeMillis())
            .setPriority(Notification.PRIORITY_MAX);

        val resultIntent = Intent(this, MainActivity::class.java).putExtra("notification_payload", Config.payload)
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Because the request code stays the same, FLAG_UPDATE_CURRENT replaces the extras of an
        // existing pending intent, so the latest Config.payload is delivered.
        val resultPendingIntent:PendingIntent = PendingIntent.getActivity(this,channelId.toInt(),resultIntent,PendingIntent.FLAG_UPDATE_CURRENT)

        mBuilder.setContentIntent(resultPendingIntent)
        // The fixed id 1000 makes each new notification replace the previous one instead of
        // stacking.
        notificationManager.notify(1000, mBuilder.build());
    }

    private fun getData(remoteMessage: RemoteMessage) {
        try {
            Config.title = remoteMessage.notification?.title
            Config.content = remoteMessage.notification?.body
            Config.payload.notificationType = remoteMessage.data["type"]
            Config.payload.channelId = remoteMessage.data["channel_id"]
            Config.payload.tokenCode = remoteMessage.data["token_code"]

            val intent = Intent()
            intent.action = "packageName.action.FOREGROUND_ONLY_NOTIFICATION_BROADCAST"
            intent.putExtra("notification_type", remoteMessage.data["type"])
            sendBroadcast(intent)

            sendNotification()
        } catch (e: Exception) {
        }
    }
}
