/*
 * Observes a group for the scenes fragment and, for each non-null LightGroup delivered, starts a
 * SyncLightIdsCoroutine for that group.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import app.fenlalia.groupDetail.scenes.GroupScenesFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.Observer;

public final class ScenesObserver implements Observer {
    public final GroupScenesFragment fragment;

    @Override
    public final void onChanged(Object result) {
        GroupScenesFragment fragment = this.fragment;
        LightGroup lightGroup = (LightGroup) result;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Null updates are ignored. Each non-null value launches a new coroutine in the fragment's
        // lifecycle scope, so later values do not cancel earlier launches; they end only when that
        // scope ends.
        if (lightGroup != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncLightIdsCoroutine(fragment, lightGroup, null));
        }
    }

    public ScenesObserver(GroupScenesFragment fragment) {
        this.fragment = fragment;
    }
}
