/*
 * Click listener that goes up one navigation step from the given GroupClassListFragment through
 * that fragment's NavController. It ignores the clicked view.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.fenlalia.editgroup.GroupClassListFragment;

public final class NavigateUpClickListener implements View.OnClickListener {
	public final GroupClassListFragment fragment;

	@Override
	public final void onClick(View view) {
		GroupClassListFragment fragment = this.fragment;
		Intrinsics.checkNotNullParameter(fragment, "this$0");
		Intrinsics.checkParameterIsNotNull(fragment, "$this$findNavController");
		// Finds the controller through the fragment's navigation host, so the fragment must sit
		// inside one when the click happens.
		NavController controller = NavHostFragment.findNavController(fragment);
		Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
		// The boolean result, false when there is nowhere to go up to, is dropped.
		controller.navigateUp();
	}

	public NavigateUpClickListener(GroupClassListFragment fragment) {
		this.fragment = fragment;
	}
}
