/*
 * Two-argument comparison for notification models: each call logs a debug line through the view
 * model's logger and returns whether the two models are equal. The arity passed to Lambda is 2,
 * matching invoke.
 */
package teldeza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationDiffCallback extends Lambda implements Function2 {
   public final NotificationViewModel viewModel;

   @Override
   public Object invoke(Object oldItem, Object newItem) {
      NotificationModel oldModel = (NotificationModel) oldItem;
      NotificationModel newModel = (NotificationModel) newItem;
      this.viewModel.getLogger().debug("Comparing notification models for changes");
      return Intrinsics.areEqual(oldModel, newModel);
   }

   public NotificationDiffCallback(NotificationViewModel viewModel) {
      super(2);
      this.viewModel = viewModel;
   }
}
