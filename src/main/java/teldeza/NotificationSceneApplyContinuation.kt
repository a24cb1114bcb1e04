package teldeza

import app.fenlalia.notification.NotificationScenesFragment

class NotificationSceneApplyContinuation(val fragment: NotificationScenesFragment, val scene: SceneThumbnailItem) {
    suspend fun run() {
        (fragment.notificationViewModelProvider.value as GroupDetailViewModel).applyScene(scene.rowId, scene.sceneName)
        fragment.viewModel.applyScene(scene.rowId, scene.sceneName)
    }
}
