package teldeza;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.fenlalia.R;

/** The views of activity_notification_actions (a layout without variables). */
public class ActivityNotificationActionsBinding extends ViewDataBinding {
    public final SeekBar seekBar;
    public final ViewAnimator viewAnimator;
    public final TextView groupName;
    public final Button button;

    public ActivityNotificationActionsBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.seekBar = root.findViewById(R.id.seekBar);
        this.viewAnimator = root.findViewById(R.id.viewAnimator);
        this.groupName = root.findViewById(R.id.groupName);
        this.button = root.findViewById(R.id.button);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
