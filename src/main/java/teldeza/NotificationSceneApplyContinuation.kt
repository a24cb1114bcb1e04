/*
 * Applies a scene picked from the notification's scene list by passing its row id and name to two
 * view models in turn, first the group detail one, then the fragment's own.
 */
package teldeza

import app.fenlalia.notification.NotificationScenesFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NotificationSceneApplyContinuation(val fragment: NotificationScenesFragment, val scene: SceneThumbnailItem, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        (fragment.notificationViewModelProvider.value as GroupDetailViewModel).applyScene(scene.rowId, scene.sceneName)
        fragment.viewModel.applyScene(scene.rowId, scene.sceneName)
    }
}
