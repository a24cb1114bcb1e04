/*
 * Reacts to each save-state value emitted for the group editor by first hiding the toolbar save
 * action while the view model reports Saving, then showing a snackbar that matches the outcome.
 * The toolbar step reads the binding only when the fragment has a view, but the snackbar branches
 * call getBinding directly. On a successful save it also launches EditGroupExitCoroutine in the
 * fragment's lifecycle scope, so that work is tied to the fragment's lifecycle rather than to this
 * observer.
 */
package teldeza;

import app.fenlalia.R;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.fenlalia.editgroup.EditGroupFragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class EditGroupSaveObserver implements Observer {
    public final EditGroupFragment fragment;

    public EditGroupSaveObserver(EditGroupFragment editGroupFragment) {
        this.fragment = editGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final EditGroupFragment editGroupFragment = this.fragment;
        EditGroupViewModel.EditState saveState = (EditGroupViewModel.EditState) obj;
        Intrinsics.checkNotNullParameter(editGroupFragment, "this$0");
        MenuItem findItem = null;
        // getView() is checked first so that, without a view, no binding is read and the whole
        // toolbar lookup is skipped.
        EditGroupBinding currentBinding = editGroupFragment.getView() == null ? null : (EditGroupBinding) editGroupFragment.getBinding();
        Toolbar toolbar = currentBinding == null ? null : currentBinding.toolbar;
        Menu menu = toolbar == null ? null : toolbar.getMenu();
        if (menu != null) {
            findItem = menu.findItem(R.id.save_group);
        }
        if (findItem != null) {
            // Visibility comes from the view model's current save state, not from the emitted
            // value: while that state is Saving the save item is hidden, and for any other state
            // it is shown again.
            findItem.setVisible(editGroupFragment.getViewModel().getSaveState().getValue() != EditGroupViewModel.EditState.Saving);
        }
        // Maps the three handled states to 1, 2 and 3; any other state, including Saving or a null
        // value, becomes -1 and matches no branch, so no snackbar appears.
        int ordinal = saveState == EditGroupViewModel.EditState.ErrorNoLightsSelected ? 1 : saveState == EditGroupViewModel.EditState.Saved ? 2 : saveState == EditGroupViewModel.EditState.Error ? 3 : -1;
        if (ordinal == 1) {
            ViewDataBinding binding = (EditGroupBinding) editGroupFragment.getBinding();
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            View view = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            String message = editGroupFragment.getString(R.string.txt_select_at_least_1_light);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_select_at_least_1_light)");
            snackbarFactory.showInfo(view, false, message, FenlaLiaSnackbar.Duration.LENGTH_SHORT, null, null);
        } else if (ordinal == 2) {
            SnackbarFactory snackbarFactory2 = SnackbarFactory.INSTANCE;
            View view2 = ((EditGroupBinding) editGroupFragment.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(view2, "requireBinding().root");
            StringBuilder sb = new StringBuilder();
            sb.append(editGroupFragment.getString(R.string.txt_saved));
            sb.append(' ');
            HueGroup2 group = editGroupFragment.getViewModel().getGroup().getValue();
            // If no group is loaded, StringBuilder appends the text "null", so the message becomes
            // the saved text followed by " null".
            sb.append(group == null ? null : group.name);
            snackbarFactory2.showSuccess(view2, false, sb.toString(), FenlaLiaSnackbar.Duration.LENGTH_SHORT, null, null);
            // The exit coroutine is launched only after the success snackbar has been requested,
            // and only on the Saved branch.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editGroupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditGroupExitCoroutine(editGroupFragment, null));
        } else if (ordinal != 3) {
        } else {
            SnackbarFactory snackbarFactory3 = SnackbarFactory.INSTANCE;
            View view3 = ((EditGroupBinding) editGroupFragment.getBinding()).getRoot();
            Intrinsics.checkNotNullExpressionValue(view3, "requireBinding().root");
            int i = R.string.errorCreatingGroup;
            Object[] formatArgs = new Object[1];
            HueGroup2 group2 = editGroupFragment.getViewModel().getGroup().getValue();
            // A missing group passes null as the only format argument to the error string.
            formatArgs[0] = group2 != null ? group2.name : null;
            String errorMessage = editGroupFragment.getString(i, formatArgs);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.errorCreatingGroup, viewModel.group.value?.name)");
            snackbarFactory3.showError(view3, false, errorMessage, FenlaLiaSnackbar.Duration.LENGTH_SHORT, null, null);
        }
    }
}
