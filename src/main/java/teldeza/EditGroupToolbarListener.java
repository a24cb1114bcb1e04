package teldeza;

import app.fenlalia.R;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.fenlalia.editgroup.EditGroupFragment;

final public class EditGroupToolbarListener implements Toolbar.OnMenuItemClickListener {
    public final EditGroupFragment fragment;

    public EditGroupToolbarListener(EditGroupFragment fragment) { super(); this.fragment = fragment; }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        PropertyRef<Object>[] delegates = EditGroupFragment.propertyDelegates;
        NullChecks.checkParameter(this.fragment, "this$0");
        if (menuItem.getItemId() == R.id.save_group) {
            // Launches SaveGroupCoroutine in the fragment's lifecycle scope.
            Coroutines.launch(LifecycleScopes.scopeOf(this.fragment), null, null, new SaveGroupCoroutine(this.fragment, null), 3, (Object) null);
        }
        // Returns true for every item, so the click counts as handled even when it is not
        // save_group.
        return true;
    }
}
