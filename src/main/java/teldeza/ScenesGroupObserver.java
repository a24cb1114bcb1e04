/*
 * Starts a scene sync for the notification panel's room each time a non-null group arrives.
 */
package teldeza;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import app.fenlalia.notification.NotificationScenesFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/** Loads the scenes of the panel's room whenever its group changes; a null group is ignored. */
public final class ScenesGroupObserver implements Observer<LightGroup> {
    public final NotificationScenesFragment fragment;

    public ScenesGroupObserver(NotificationScenesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(LightGroup lightGroup) {
        // Each change launches a new coroutine in the fragment's lifecycle scope, which is
        // cancelled with that lifecycle. Earlier launches are not cancelled.
        if (lightGroup != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationSceneSyncCoroutine(fragment, lightGroup, null));
        }
    }
}
