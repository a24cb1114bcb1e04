package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.fenlalia.notification.NotificationActionsActivity;

public final class NotificationActionLauncher extends Lambda implements Function1 {
    public final NotificationActionsActivity activity;

    public NotificationActionLauncher(NotificationActionsActivity notificationActionsActivity) {
        super(1);
        this.activity = notificationActionsActivity;
    }

    @Override
    public Object invoke(Object o) {
        int value = ((Number) o).intValue();
        Coroutines.launch(LifecycleOwnerKt.a(this.activity), null, null, new LoadGroupIdsCoroutine(this.activity, value, null), 3, null);
        return Unit.INSTANCE;
    }
}
