/*
 * Toggles the activity's currently selected lights, passing each selected item's timestamp as the
 * light key.
 */
package teldeza

import app.fenlalia.notification.NotificationActionsActivity

class NotificationActionsSync(private val activity: NotificationActionsActivity) {
    suspend fun sync() {
        activity.viewModel.toggleLights(activity.viewModel.getSelectedLights().map { it.timestamp })
    }
}
