/*
 * Click handler that leaves the scenes screen for the bridges destination through the fragment's
 * navigation controller.
 */
package teldeza;

import app.fenlalia.R;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.fenlalia.ui_scenes.ScenesFragment;

public final class ScenesNavigateListener implements View.OnClickListener {
    public final ScenesFragment fragment;

    @Override
    public final void onClick(View view) {
        ScenesFragment fragment = this.fragment;
        NavController controller = NavHostFragment.findNavController(fragment);
        // Navigation goes through navigateClearingBackStack rather than a plain navigate call; the
        // false argument is passed on as given.
        HueExtensionsKt.navigateClearingBackStack(controller, R.id.navigation_bridges, false);
    }

    public ScenesNavigateListener(ScenesFragment fragment) {
        this.fragment = fragment;
    }
}
