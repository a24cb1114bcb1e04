/*
 * Maps integer event values received for a CreateSceneFragment onto UI responses. It either opens
 * the name-entry dialog, or shows a success or error snackbar over the fragment's binding root.
 * The snackbar cases do nothing when the fragment has no binding.
 */
package teldeza;

import app.fenlalia.R;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.fenlalia.ui_scenedetail.CreateSceneFragment;

public final class SceneCreateObserver implements Observer2 {
    public final CreateSceneFragment fragment;

    public SceneCreateObserver(CreateSceneFragment createSceneFragment) {
        this.fragment = createSceneFragment;
    }

    @Override
    public final void onSceneEvent(Object obj) {
        CreateSceneFragment createSceneFragment = this.fragment;
        ResourceValue event = (ResourceValue) obj;
        int i = CreateSceneFragment.ZERO_CONSTANT;
        // Throws if the observer was built with a null fragment.
        Intrinsics.checkNotNullParameter(createSceneFragment, "this$0");
        // Value 1 opens the name dialog, 3 shows a success snackbar, 4 an unknown-error snackbar
        // and 5 a no-connection snackbar. Any other value, such as 2, is ignored.
        int i2 = event.value;
        if (i2 == 1) {
            // No initial name is passed; FragmentCallback 0 is handed to the dialog.
            CreateSceneFragment.showEnterNameDialog(createSceneFragment, null, new FragmentCallback(0, createSceneFragment));
        }else if (i2 == 3) {
            CreateSceneBinding createSceneBinding = (CreateSceneBinding) createSceneFragment.getBinding();
            // A null binding skips the snackbar silently.
            if (createSceneBinding != null) {
                View root = createSceneBinding.getRoot();
                String string = createSceneFragment.getString(R.string.scene_saved_successfully);
                String string2 = createSceneFragment.getString(R.string.done);
                SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(root, "root");
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.scene_saved_successfully)");
                // Success uses the done label as action text, with FragmentCallback 1 as its
                // action. The error snackbars below pass no action.
                snackbarFactory.showSuccess(root, false, string, FenlaLiaSnackbar.Duration.LENGTH_SHORT, string2, new FragmentCallback(1, createSceneFragment));
            }
        }else if (i2 == 4) {
            CreateSceneBinding createSceneBinding2 = (CreateSceneBinding) createSceneFragment.getBinding();
            if (createSceneBinding2 != null) {
                SnackbarFactory snackbarFactory2 = SnackbarFactory.INSTANCE;
                View root2 = createSceneBinding2.getRoot();
                Intrinsics.checkNotNullExpressionValue(root2, "it.root");
                String string3 = createSceneFragment.getString(R.string.unknown_error_occured);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.unknown_error_occured)");
                snackbarFactory2.showError(root2, false, string3, FenlaLiaSnackbar.Duration.LENGTH_SHORT, null, null);
            }
        }else if (i2 == 5) {
            CreateSceneBinding createSceneBinding3 = (CreateSceneBinding) createSceneFragment.getBinding();
            if (createSceneBinding3 != null) {
                SnackbarFactory snackbarFactory3 = SnackbarFactory.INSTANCE;
                View root3 = createSceneBinding3.getRoot();
                Intrinsics.checkNotNullExpressionValue(root3, "it.root");
                String string4 = createSceneFragment.getString(R.string.failed_no_connection);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.failed_no_connection)");
                snackbarFactory3.showError(root3, false, string4, FenlaLiaSnackbar.Duration.LENGTH_SHORT, null, null);
            }
        }
    }
}
