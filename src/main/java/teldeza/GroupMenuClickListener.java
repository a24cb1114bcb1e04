/*
 * Handles toolbar menu clicks on the group detail screen. The edit item reads the current group
 * from the view model and navigates to the edit screen, passing its id. The delete item builds a
 * themed confirmation dialog whose positive button wraps a GroupDetailLaunchAction in a
 * GroupDeleteClickListener. Every click, handled or not, returns true.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;

import app.fenlalia.groupDetail.GroupDetailActivity;

public final class GroupMenuClickListener implements Toolbar.OnMenuItemClickListener {
    public GroupMenuClickListener(GroupDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        if (it.getItemId() == R.id.edit_group) {
            GroupDetailActivity groupDetailActivity = this.activity;
            GroupDetailViewModel viewModel = groupDetailActivity.getViewModel();
            LightGroup group = viewModel.getGroupDetailState().getValue();
            // If no group is loaded yet, the edit click does nothing.
            if (group != null) {
                long id = group.groupId;
                NavController navController = groupDetailActivity.navController;
                if (navController != null) {
                    // The id is passed as the "group_id" bundle argument, boxed as a Long.
                    navController.navigate(R.id.activity_edit_group, BundleKt.bundleOf(new Pair[]{new Pair<>("group_id", Long.valueOf(id))}), null, null);
                } else {
                    // navController must be set by the activity before the menu is used; otherwise
                    // this throws.
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            }

        } else if (it.getItemId() == R.id.delete_group) {
            GroupDetailActivity groupDetailActivity = this.activity;
            String title = groupDetailActivity.getString(R.string.are_you_sure);
            String message = groupDetailActivity.getString(R.string.delete_group_warning);
            String confirmText = groupDetailActivity.getString(R.string.delete);
            String cancelText = groupDetailActivity.getString(R.string.txt_cancel);
            Intrinsics.checkNotNullParameter(groupDetailActivity, "mContext");
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.are_you_sure)");
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.delete_group_warning)");
            Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.delete)");
            GroupDetailLaunchAction groupDetailLaunchAction = new GroupDetailLaunchAction(groupDetailActivity);
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(message, "message");
            Intrinsics.checkNotNullParameter(confirmText, "confirmText");
            AlertDialog.Builder builder = new AlertDialog.Builder(groupDetailActivity, R.style.AlertDialogTheme);
            builder.setTitle(title);
            builder.setMessage(message);
            // Because the dialog is cancelable, back or an outside tap closes it without deleting.
            builder.setCancelable(true);
            GroupDeleteClickListener groupDeleteClickListener = new GroupDeleteClickListener(groupDetailLaunchAction);
            builder.setPositiveButton(confirmText, groupDeleteClickListener);
            // The cancel button is added only when its text is non-null.
            if (cancelText != null) {
                DialogCancelClickListener cancelClickListener = DialogCancelClickListener.INSTANCE;
                builder.setNegativeButton(cancelText, cancelClickListener);
            }
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.create().show();
        }
        // Returning true marks the click as consumed, including for ids that neither branch
        // handles.
        return true;
    }

    public final GroupDetailActivity activity;
}
