/*
 * Starts the notification service when a boot-completed broadcast arrives; any other action, or a
 * null intent, does nothing.
 */
package app.fenlalia.services.notification.automation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.fenlalia.services.notification.NotificationService

class FenlaLiaBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (Intent.ACTION_BOOT_COMPLETED == intent?.action) {
            val serviceIntent = Intent(context, NotificationService::class.java)
            // With a null context nothing is started.
            context?.startService(serviceIntent)
        }
    }
}
