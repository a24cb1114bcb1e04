package teldeza

import android.content.Context
import android.content.Intent

/** Runs a quick tile's action on its target group. */
class TileActionExecutor(
    private val context: Context,
    private val toggleGroup: ToggleGroupForIdOnly
) {
    /** TOGGLE switches the group on its bridge; the others open the room's actions window on their screen. */
    suspend fun execute(actionType: ActionType, target: Long) {
        val screen = when (actionType) {
            ActionType.TOGGLE -> {
                toggleGroup(ToggleGroupForIdOnly.Params(target, EventSource.APP))
                return
            }
            ActionType.SCENES -> NotificationActionType.Scenes
            ActionType.COLORS -> NotificationActionType.Colors
            ActionType.LIGHTS -> NotificationActionType.Lights
        }
        context.startActivity(Intent()
            .setClassName(context, "app.fenlalia.notification.NotificationActionsActivity")
            .putExtra("group_id", target)
            .putExtra("action", screen)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
