package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.fenlalia.notification.NotificationScenesFragment;
import kotlin.jvm.internal.Lambda;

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
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(notificationScenesFragment), null, null, new NotificationSceneApplyContinuation(notificationScenesFragment, scene, null), 3, null);
        return Unit.INSTANCE;
    }
}
