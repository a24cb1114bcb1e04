/*
 * Creates the app's two notification channels and returns their ids for callers to post under.
 * Each method also deletes an older channel once: a preferences flag defaults to true, and after
 * the deletion it is set to false, so later calls skip that step.
 */
package teldeza

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.fenlalia.R

class NotificationChannelFactory(private val application: Application, private val prefs: SharedPreferences) {
    fun createConnectionWatcherChannel(): String {
        val channelId = "teldeza_connection_watcher_channel"
        val channelName = application.getString(R.string.network_service_name)
        // IMPORTANCE_NONE together with secret lockscreen visibility keeps this channel's
        // notifications out of sight.
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE).apply {
            description = application.getString(R.string.network_service_description)
            enableVibration(false)
            enableLights(false)
            lockscreenVisibility = Notification.VISIBILITY_SECRET
        }
        val notificationManager = application.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Here the old channel is deleted before the new one is created; the other method creates
        // first and then deletes.
        if(prefs.getBoolean("ShouldRemoveServiceChannelV1", true)){
            notificationManager.deleteNotificationChannel("foreground_service_channel")
            prefs.edit { putBoolean("ShouldRemoveServiceChannelV1", false) }
        }

        notificationManager.createNotificationChannel(channel)

        return channelId
    }

    fun createNotificationChannel(): String {
        val channelId = "teldeza_notification_channel"
        val channelName = application.getString(R.string.notification_service_name)
        // Priority is kept as a string preference under a key taken from resources; a stored "3"
        // becomes importance 3, and an absent key falls back to the IMPORTANCE_LOW string.
        val priority = prefs.getString(
            application.getString(R.string.notificationPriority),
            "${NotificationManager.IMPORTANCE_LOW}"
        )?.toInt() ?: NotificationManager.IMPORTANCE_LOW

        val channel = NotificationChannel(channelId, channelName, priority).apply {
            description = application.getString(R.string.notification_service_description)
            enableVibration(false)
            enableLights(false)
            // Unlike the watcher channel, these notifications show in full on the lockscreen.
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        val notificationManager = application.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)

        if(prefs.getBoolean("ShouldRemoveNotificationChannelV1", true)){
            notificationManager.deleteNotificationChannel("remotification_channel")
            prefs.edit { putBoolean("ShouldRemoveNotificationChannelV1", false) }
        }

        return channelId
    }
}
