/*
 * Forwards groupId and the selected lights' timestamps to changeBrightness, passing true.
 */
package teldeza

import app.fenlalia.notification.NotificationActionsActivity

suspend fun loadGroupIds(activity: NotificationActionsActivity, groupId: Int) {
    activity.viewModel.changeBrightness(
            groupId, activity.viewModel.getSelectedLights().map { it.timestamp }, true
    )
}
