/*
 * Turns Firebase Cloud Messaging pushes into system notifications. onMessageReceived passes a
 * message's notification title, body and image URL, plus the "click_action" data value, to
 * sendNotification. That method builds a tap intent to OnboardingScreen carrying the action,
 * downloads the image as a bitmap, registers the channel on API 26+ and posts the notification.
 * messageCount is state shared across calls: it is set as the notification number and raised after
 * each post. New registration tokens go to sendRegistrationToServer.
 */
package com.zenvenor.selfservice

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenvenor.selfservice.ui.activity.splash.OnboardingScreen

import java.io.IOException
import java.net.URL

class FirebaseService : FirebaseMessagingService() {

    companion object{

        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        val data = remoteMessage.getData()
        if (data.isNotEmpty()) {
        } else {
        }

        val notification = remoteMessage.getNotification()
        if (notification != null) {

            notification.let {
                // When the data map has no "click_action" key, toString on the null value yields
                // the text "null", so the extra is never null.
                sendNotification(it.body, it.title, it.imageUrl,remoteMessage.data.get("click_action").toString())

            }

        }

    }

    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
    }

    private fun handleNow() {
    }

    val CHANNEL_ID = "all_notifications"


    @android.annotation.SuppressLint("WrongThread")
    private fun sendNotification(body: String?, title: String?, image: Uri?, clickAction: String) {
        //Define the notification settings.


        val intent = Intent(this, OnboardingScreen::class.java).apply {
            // NEW_TASK lets a service context start an activity, and CLEAR_TASK with it removes
            // the task's existing activities, so OnboardingScreen opens fresh.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            putExtra("click_action",clickAction)
        }

        // Request code 0 is reused for every post, so UPDATE_CURRENT overwrites the extras of a
        // pending intent still held and the latest click_action wins. ONE_SHOT lets it fire only
        // once.
        val flag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT


        val pendingIntent: PendingIntent = PendingIntent.getActivity(this, 0, intent,flag)
        Log.d(TAG, "sendNotification: " + image)
        // The image is downloaded on the calling thread. A null Uri becomes the text "null", which
        // URL rejects with MalformedURLException, an IOException. That case and failed downloads
        // give a null bitmap.
        val globalImage: Bitmap? = try {
            val url = URL(image.toString())
            url.openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_notification_icon)
                .setColor(ContextCompat.getColor(App.context,android.R.color
                    .transparent))
                    .setContentTitle(title)
                    .setContentText(body)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
                    .setNumber(messageCount)
                    .setAutoCancel(true)
                    .setStyle(NotificationCompat.BigPictureStyle().bigPicture(globalImage))
            var name: CharSequence = "Important Notification Channel"
            var description = "This notification contains important announcement, etc."
            var notificationChannel: NotificationChannel? = null
            var importance = NotificationManager.IMPORTANCE_HIGH
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            //Notification channels are required from Android O (API 26).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose ID already exists does not change that channel's
                // importance.
                notificationChannel = NotificationChannel(CHANNEL_ID, name, importance)
                notificationChannel.description = description
                notificationChannel.setShowBadge(true)
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager!!.notify(0, notificationBuilder.build())
            messageCount += 1

    }
    /**
     * Starts at 1, so the first notification shows 1. The count resets whenever a new service
     * instance is created.
     */
    var messageCount = 1

}
