/*
 * Observer that stores each NavController it receives in the GroupDetailActivity's navController
 * field, so the activity holds the most recently emitted controller.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavController;

import app.fenlalia.groupDetail.GroupDetailActivity;
import androidx.lifecycle.Observer;

public final class NavControllerObserver implements Observer {
   public final GroupDetailActivity activity;

   public NavControllerObserver(GroupDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object o) {
      GroupDetailActivity activity = this.activity;
      NavController controller = (NavController) o;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // A null emission fails here before it can replace the stored controller.
      Intrinsics.checkNotNullExpressionValue(controller, "it");
      activity.navController = controller;
   }
}
