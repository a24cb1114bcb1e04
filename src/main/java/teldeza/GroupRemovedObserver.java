/*
 * Reacts to the outcome of deleting a group on the group detail screen. Each result first produces
 * a snackbar on the activity's root view, worded with the group's name, in the success style or
 * the error style. It then either launches the follow-up removal coroutine or makes the toolbar's
 * group options visible again. The return code decides both steps, and the snackbar always comes
 * first.
 */
package teldeza;

import app.fenlalia.groupDetail.RemoveGroupAction;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.Menu;
import android.view.View;

import app.fenlalia.groupDetail.GroupDetailActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.Observer;

public final class GroupRemovedObserver implements Observer {
    public final GroupDetailActivity activity;

    @Override
    public final void onChanged(Object value) {
        GroupDetailActivity activity = this.activity;
        DeleteGroup.Result result = (DeleteGroup.Result) value;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        FlashBarMessenger messenger = activity.flashBarMessenger;
        // flashBarMessenger must be assigned before any result arrives, otherwise this throws.
        if (messenger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("flashBarMessenger");
            throw null;
        }
        View view = activity.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        ReturnCode actionReturnCode = result.getReturnCode();
        String groupName = result.getGroupName();
        // A missing name is shown as an empty string, so the formatted message never contains
        // null.
        if (groupName == null) {
            groupName = "";
        }
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(actionReturnCode, "actionReturnCode");
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        ReturnCode success = ReturnCode.SUCCESS;
        // Only ReturnCode.SUCCESS counts as success; every other code takes the error branch here
        // and the menu branch below.
        if (actionReturnCode == success) {
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            // The text comes from the messenger's context, not the activity, with the group name
            // filled into the string resource.
            String message = messenger.context.getString(R.string.removedGroup, groupName);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.removedGroup, groupName)");
            snackbarFactory.showSuccess(view, false, message, FenlaLiaSnackbar.Duration.LENGTH_SHORT, null, null);
        } else {
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            String message = messenger.context.getString(R.string.errorRemovingGroup, groupName);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.errorRemovingGroup, groupName)");
            snackbarFactory.showError(view, false, message, FenlaLiaSnackbar.Duration.LENGTH_SHORT, null, null);
        }
        if (result.getReturnCode() == success) {
            // The removal action runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RemoveGroupAction(activity, null));
        } else {
            // Removal failed: show the group options again
            Menu menu = activity.getBinding().toolbar.getMenu();
            int group_detail_options = R.id.group_detail_options;
            menu.setGroupVisible(group_detail_options, true);
        }
    }

    public GroupRemovedObserver(GroupDetailActivity activity) {
        this.activity = activity;
    }
}
