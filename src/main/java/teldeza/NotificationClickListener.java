package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.fenlalia.notification.NotificationActionsActivity;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationActionsActivity activity;

    @Override
    public final void onClick(View view) {
        final NotificationActionsActivity activity = this.activity;
        final int firstAction = NotificationActionsActivity.FIRST_ACTION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Coroutines.launch(LifecycleOwnerKt.a(activity), null, null, new NotificationActionsSync(activity, null), 3, null);
    }

    public NotificationClickListener(NotificationActionsActivity activity) {
        this.activity = activity;
    }
}
