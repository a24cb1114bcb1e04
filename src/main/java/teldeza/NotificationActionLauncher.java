/*
 * One-argument function bound to a notification actions activity. Given a number, it launches a
 * coroutine in the activity's lifecycle scope that loads group ids for that value, then returns
 * Unit without waiting for the coroutine.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.fenlalia.notification.NotificationActionsActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationActionLauncher extends Lambda implements Function1 {
    public final NotificationActionsActivity activity;

    public NotificationActionLauncher(NotificationActionsActivity notificationActionsActivity) {
        super(1);
        this.activity = notificationActionsActivity;
    }

    @Override
    public Object invoke(Object o) {
        int value = ((Number) o).intValue();
        // Starts with the default start mode and no extra context. The lifecycle scope ties the
        // job to the activity, so it is cancelled when the activity is destroyed. The argument
        // must be a Number, or the cast above throws ClassCastException.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadGroupIdsCoroutineKt.loadGroupIds(this.activity, value, (kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));
        return Unit.INSTANCE;
    }
}
