/*
 * Handles a click for a CreateSceneFragment as a back step. If the binding's body layout is
 * showing, it asks the fragment to show its main content. Otherwise it hides the content layout
 * and navigates up one destination from the fragment's navigation controller. The binding and
 * fragment are captured at construction and read again on each click.
 */
package teldeza;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.fenlalia.ui_scenedetail.CreateSceneFragment;
import kotlin.jvm.internal.Intrinsics;

public final class CreateSceneClickListener3 implements View.OnClickListener {
    public final CreateSceneBinding binding;
    public final CreateSceneFragment fragment;

    public CreateSceneClickListener3(CreateSceneBinding createSceneBinding, CreateSceneFragment createSceneFragment) {
        this.binding = createSceneBinding;
        this.fragment = createSceneFragment;
    }

    @Override
    public final void onClick(View view) {
        CreateSceneBinding binding = this.binding;
        CreateSceneFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // 0 is View.VISIBLE; any other visibility takes the navigate-up path.
        if (binding.bodyLayout.getVisibility() == 0) {
            fragment.setMainVisible(true);
        } else {
            // 8 is View.GONE.
            binding.contentLayout.setVisibility(8);
            Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
            NavController controller = NavHostFragment.findNavController(fragment);
            Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
            controller.navigateUp();
        }
    }
}
