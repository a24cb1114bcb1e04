package teldeza

import androidx.lifecycle.Observer
import app.fenlalia.notification.NotificationActionsActivity

/** Shows the room's name and brightness in the notification's panel. */
class ActionsGroupObserver(private val activity: NotificationActionsActivity) : Observer<LightGroup> {
    override fun onChanged(group: LightGroup?) {
        group ?: return
        activity.binding.groupName.text = group.groupName
        activity.binding.seekBar.progress = group.brightness
    }
}
