/*
 * Registers a ScreenReceiver with the given context for screen-on and screen-off broadcasts,
 * logging a failure rather than throwing. The receiver it creates is kept in a public field so it
 * can be reached after registration.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import app.fenlalia.services.notification.ScreenReceiver;

public final class ScreenStateReceiverRegistrar {
    public final Context context;
    public final Logger3 logger;
    public BroadcastReceiver screenReceiver;

    public ScreenStateReceiverRegistrar(final Context context, final Logger3 logger) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.context = context;
        this.logger = logger;
    }

    public final void register() {
        // Each call to register replaces the field with a new receiver, so after two calls the
        // field no longer points at the first one.
        this.screenReceiver = new ScreenReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        // Any exception from registerReceiver is caught and sent to the logger, so register does
        // not throw it, and the field still holds the receiver that failed to register.
        try {
            this.context.registerReceiver(this.screenReceiver, intentFilter);
        }
        catch (Exception ex) {
            this.logger.error(ex);
        }
    }
}
