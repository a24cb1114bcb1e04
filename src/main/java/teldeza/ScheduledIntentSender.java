/*
 * Holds a dispatcher, listener, intent and context. On dispatch it posts a DispatchRunnable, built
 * from the dispatcher, the listener and the given value, to the dispatcher's handler.
 */
package teldeza;

import android.content.Context;
import android.content.Intent;

public final class ScheduledIntentSender {
    public final IntentDispatcher dispatcher;
    public final DispatchListener listener;
    public final Intent intent;
    public final Context context;

    public final void dispatch(int i) {
        // Posting defers the work to the handler's thread, so dispatch returns before the runnable
        // runs.
        dispatcher.handler.post(new DispatchRunnable(dispatcher, listener, 6, i));
    }

    public ScheduledIntentSender(IntentDispatcher dispatcher, DispatchListener listener, Intent intent, Context context) {
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.intent = intent;
        this.context = context;
    }
}
