/*
 * Runnable that shuts down a SystemForegroundService through the manager it holds: it logs, hands
 * any pending notification id to the listener, updates the service's fields and static reference,
 * and stops the service.
 */
package teldeza;

import android.os.Build;

import androidx.work.impl.foreground.SystemForegroundService;

import java.util.Objects;
import androidx.work.Logger;

public class ForegroundServiceStopper implements Runnable {

    public final SystemForegroundService service;

    public ForegroundServiceStopper(SystemForegroundService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ForegroundServiceManager manager = service.t;
        // Throws NullPointerException before any logging if the service holds no manager.
        Objects.requireNonNull(manager);
        Logger.get()
                .debug(ForegroundServiceManager.TAG, "Stopping foreground service");
        ForegroundServiceManager.Listener listener = manager.listener;
        // With no listener set, run only logs the message and stops nothing.
        if (listener != null) {
            final NotificationInfo info = manager.notificationInfo;
            if (info != null) {
                final int id = info.id;
                ((SystemForegroundService) listener).b(id);
                // Cleared after use so a later run does not pass the same id again.
                manager.notificationInfo = null;
            }
            final SystemForegroundService foregroundService = (SystemForegroundService) manager.listener;
            foregroundService.s = true;
            Logger.get()
                    .info(SystemForegroundService.b, "All commands completed.");
            // stopForeground(true) also removes the notification; this call is made only on API 26
            // and up.
            if (Build.VERSION.SDK_INT >= 26) {
                foregroundService.stopForeground(true);
            }
            SystemForegroundService.q = null;
            foregroundService.stopSelf();
        }
    }

}//end class
