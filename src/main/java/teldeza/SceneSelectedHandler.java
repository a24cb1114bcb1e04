/*
 * Callback that receives a selected scene and launches a coroutine in the notification scenes
 * fragment's lifecycle scope, which runs NotificationSceneApplyContinuation for that scene. invoke
 * returns Unit at once and does not wait for the work. The coroutine is tied to the fragment's
 * lifecycle scope rather than to the caller.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.fenlalia.notification.NotificationScenesFragment;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SceneSelectedHandler extends Lambda implements Function1 {
    public final NotificationScenesFragment fragment;

    public SceneSelectedHandler(NotificationScenesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object) {
        SceneThumbnailItem scene = (SceneThumbnailItem) object;
        Intrinsics.checkNotNullParameter(scene, "scene");
        NotificationScenesFragment notificationScenesFragment = this.fragment;
        // The lifecycle scope cancels this coroutine when the fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(notificationScenesFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NotificationSceneApplyContinuation(notificationScenesFragment, scene, null));
        return Unit.INSTANCE;
    }
}
