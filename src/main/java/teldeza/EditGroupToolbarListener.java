/*
 * Handles toolbar menu clicks on the group editing screen: the save item starts a save coroutine
 * in the fragment's lifecycle scope.
 */
package teldeza;

import app.fenlalia.R;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.fenlalia.editgroup.EditGroupFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;

final public class EditGroupToolbarListener implements Toolbar.OnMenuItemClickListener {
    public final EditGroupFragment fragment;

    public EditGroupToolbarListener(EditGroupFragment fragment) { super(); this.fragment = fragment; }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        if (menuItem.getItemId() == R.id.save_group) {
            // Launching in the lifecycle scope ties the save to the fragment, so the coroutine is
            // cancelled when that lifecycle is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveGroupCoroutine(this.fragment, null));
        }
        // Returns true for every item, including ones other than save, so the click counts as
        // handled.
        return true;
    }
}
