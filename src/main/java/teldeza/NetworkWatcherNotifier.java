/*
 * Builds the minimum-priority service notification for the connection watcher. On API 26 and above
 * it first registers a channel and uses a fixed channel id; on older versions the id stays empty.
 * Only on API 26 and above does the notification also get hide-notification text and a content
 * intent that starts MonitorService with the Open_NetworkWatcherSettings action.
 */
package teldeza;

import app.fenlalia.R;
import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import app.fenlalia.services.notification.automation.MonitorService;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkWatcherNotifier {

    public final Application context;

    public final NotificationChannelFactory channelRegistration;

    public NetworkWatcherNotifier(Application application, NotificationChannelFactory notificationChannelRegistration) {
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(notificationChannelRegistration, "channelRegistration");
        this.context = application;
        this.channelRegistration = notificationChannelRegistration;
    }

    public final Notification buildNotification() {
        String channelId = "";
        if (Build.VERSION.SDK_INT >= 26) {
            // From API 26 a notification must name a channel, so the channel is registered before
            // the builder receives the id set on the next line.
            channelRegistration.createConnectionWatcherChannel();
            channelId = "teldeza_connection_watcher_channel";
        }
        Intent intent = new Intent(this.context, MonitorService.class);
        intent.setAction("Open_NetworkWatcherSettings");
        // FLAG_IMMUTABLE keeps the intent's contents fixed once created; calling again with
        // request code 0 and an equal intent returns a matching PendingIntent rather than a
        // distinct one.
        PendingIntent service = PendingIntent.getService(this.context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        Intrinsics.checkNotNullExpressionValue(service, "getService(\n                        context,\n                        0,\n                        openSettingsIntent,\n                        0)");
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, channelId);
        String highest = this.context.getString(R.string.connection_watcher);
        // Texts longer than 5120 characters are cut off
        builder.setContentTitle(highest);
        builder.setSmallIcon(R.drawable.ic_lightbulb_outline_black_24dp);
        // Minimum priority keeps the notification unobtrusive on versions where no channel
        // importance applies.
        builder.setPriority(NotificationCompat.PRIORITY_MIN);
        if (Build.VERSION.SDK_INT >= 26) {
            String hideText = this.context.getString(R.string.txt_hide_notification);
            builder.setContentText(hideText);
            builder.setContentIntent(service);
        }
        builder.setCategory(NotificationCompat.CATEGORY_SERVICE);
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "builder.build()");
        return notification;
    }
}
