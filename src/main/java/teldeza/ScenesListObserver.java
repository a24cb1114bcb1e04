/*
 * Sorts each scene list with SceneOrderComparator before it reaches the panel's adapter.
 */
package teldeza;

import androidx.lifecycle.Observer;
import app.fenlalia.notification.NotificationScenesFragment;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Hands the panel's scenes, in scene order, to its adapter. */
public final class ScenesListObserver implements Observer<List<SceneThumbnailItem>> {
    public final NotificationScenesFragment fragment;

    public ScenesListObserver(NotificationScenesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<SceneThumbnailItem> scenes) {
        // sortedWith returns a new list and leaves the observed one unchanged. A null list is
        // passed on as null.
        fragment.getAdapter().submitList(scenes != null ? CollectionsKt.sortedWith(scenes, new SceneOrderComparator<>()) : null);
    }
}
