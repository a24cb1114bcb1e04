/*
 * Wraps an already inflated activity_notification_actions root: it finds the seek bar, view
 * animator, group name and button by id, then hands the root to setRootTag.
 */
package teldeza;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;

import app.fenlalia.R;

/** The views of activity_notification_actions (a layout without variables). */
public class ActivityNotificationActionsBinding extends SimpleBinding {
    public final SeekBar seekBar;
    public final ViewAnimator viewAnimator;
    public final TextView groupName;
    public final Button button;

    public ActivityNotificationActionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        this.seekBar = root.findViewById(R.id.seekBar);
        this.viewAnimator = root.findViewById(R.id.viewAnimator);
        // ActionsGroupObserver writes a group's name into groupName and its brightness into
        // seekBar.
        this.groupName = root.findViewById(R.id.groupName);
        this.button = root.findViewById(R.id.button);
        setRootTag(root);
    }
}
