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

/**
 * Reacts to each save-state change: toggles the save menu item and shows a warning, success or
 * error snackbar.
 */
public final class EditGroupSaveObserver implements Observer {
    public final EditGroupFragment fragment;

    public EditGroupSaveObserver(EditGroupFragment editGroupFragment) {
        this.fragment = editGroupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        final EditGroupFragment editGroupFragment = this.fragment;
        EditGroupViewModel.SaveState saveState = (EditGroupViewModel.SaveState) obj;
        vn0<Object>[] delegatedProperties = EditGroupFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(editGroupFragment, "this$0");
        MenuItem findItem = null;
        EditGroupBinding currentBinding = (EditGroupBinding) editGroupFragment.binding;
        // The binding field can be null when no view exists, so the menu lookup is null-guarded at
        // every step.
        Toolbar toolbar = currentBinding == null ? null : currentBinding.toolbar;
        Menu menu = toolbar == null ? null : toolbar.o();
        if (menu != null) {
            findItem = menu.findItem(R.id.save_group);
        }
        if (findItem != null) {
            // Hidden while a save is in progress; this reads the view model's current state, not
            // the emitted value.
            findItem.setVisible(editGroupFragment.getViewModel().saveState.d() != EditGroupViewModel.SaveState.Saving);
        }
        // A null state maps to -1, which matches no branch, so no snackbar is shown.
        int ordinal = saveState == null ? -1 : EditGroupFragment.StateSwitchMap.$SwitchMap$teldeza$EditGroupViewModel$SaveState[saveState.ordinal()];
        if (ordinal == 1) {
            ViewDataBinding binding = (EditGroupBinding) editGroupFragment.getBinding();
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            View view = binding.z;
            Intrinsics.checkNotNullExpressionValue(view, "binding.root");
            String message = editGroupFragment.N(R.string.txt_select_at_least_1_light);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.txt_select_at_least_1_light)");
            SnackbarFactory.showWarning(snackbarFactory, view, false, message, null, null, null, 56);
        } else if (ordinal == 2) {
            SnackbarFactory snackbarFactory2 = SnackbarFactory.INSTANCE;
            View view2 = ((EditGroupBinding) editGroupFragment.getBinding()).z;
            Intrinsics.checkNotNullExpressionValue(view2, "requireBinding().root");
            StringBuilder sb = new StringBuilder();
            sb.append(editGroupFragment.N(R.string.txt_saved));
            sb.append(' ');
            HueGroup2 group = editGroupFragment.getViewModel().group.d();
            sb.append(group == null ? null : group.name);
            SnackbarFactory.showSuccess(snackbarFactory2, view2, false, sb.toString(), null, null, null, 56);
            // Once the success snackbar is up, the exit coroutine is started in the fragment's
            // scope.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editGroupFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EditGroupExitCoroutine(editGroupFragment, null));
        } else if (ordinal != 3) {
        } else {
            SnackbarFactory snackbarFactory3 = SnackbarFactory.INSTANCE;
            View view3 = ((EditGroupBinding) editGroupFragment.getBinding()).z;
            Intrinsics.checkNotNullExpressionValue(view3, "requireBinding().root");
            int i = R.string.errorCreatingGroup;
            Object[] formatArgs = new Object[1];
            HueGroup2 group2 = editGroupFragment.getViewModel().group.d();
            formatArgs[0] = group2 != null ? group2.name : null;
            String errorMessage = editGroupFragment.O(i, formatArgs);
            Intrinsics.checkNotNullExpressionValue(errorMessage, "getString(R.string.errorCreatingGroup, viewModel.group.value?.name)");
            SnackbarFactory.showError(snackbarFactory3, view3, false, errorMessage, null, null, null, 56);
        }
    }
}
