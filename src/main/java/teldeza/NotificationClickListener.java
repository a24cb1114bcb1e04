/*
 * Click handler for NotificationActionsActivity that, on any click, launches a coroutine in the
 * activity's lifecycle scope. That coroutine runs sync on a new NotificationActionsSync built for
 * the activity. The click returns immediately, and the sync stops if the activity's lifecycle is
 * destroyed.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.fenlalia.notification.NotificationActionsActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationActionsActivity activity;

    @Override
    public final void onClick(View view) {
        final NotificationActionsActivity activity = this.activity;
        final int firstAction = NotificationActionsActivity.FIRST_ACTION;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A new sync object is created inside each launched coroutine and given its continuation,
        // so two quick clicks start two independent syncs.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new NotificationActionsSync(activity).sync((kotlin.coroutines.Continuation<? super kotlin.Unit>) continuation));
    }

    public NotificationClickListener(NotificationActionsActivity activity) {
        this.activity = activity;
    }
}
