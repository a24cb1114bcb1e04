/*
 * Handles a click on the groups screen. When no bridge counts as connected, it shows an indefinite
 * error snackbar whose action runs OpenBridgesAction. Otherwise it navigates to the
 * R.id.activity_edit_group destination through the fragment's NavController.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenix.fenlalia.R;
import com.jalbenix.fenlalia.home.groups.GroupsFragment;

public final class GroupsClickListener implements View.OnClickListener {
   public final GroupsFragment fragment;

   public GroupsClickListener(GroupsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      GroupsFragment this$0 = this.fragment;
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Connection is judged from the connection manager of the fragment's view model, and only a
      // true result allows navigation.
      if (!FragmentExtensionsKt.isAnyConnected(this$0.getViewModel().getConnectionManager(), false, 1, null)) {
         View view = this$0.getAnchorView();
         // If getAnchorView() returns null, nothing is shown and no navigation happens.
         if (view != null) {
            String message = this$0.getString(R.string.connect_to_a_bridge_first);
            FenlaLiaSnackbar.Duration duration = FenlaLiaSnackbar.Duration.LENGTH_INDEFINITE;
            String actionText = this$0.getString(R.string.bridges);
            SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.connect_to_a_bridge_first)");
            // The snackbar uses LENGTH_INDEFINITE, so it stays until dismissed or replaced; its
            // action label is the bridges string.
            snackbarFactory.showError(view, false, message, duration, actionText, new OpenBridgesAction(this$0));
         }
      } else {
         Intrinsics.checkNotNullParameter(this$0, "$this$findNavController");
         NavController navController = NavHostFragment.findNavController(this$0);
         Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
         // Navigates through navigateClearingBackStack with false, using the controller found for
         // this fragment.
         HueExtensionsKt.navigateClearingBackStack(navController, R.id.activity_edit_group, false);
      }

   }
}
