/*
 * Click listener for a light row that passes the light item currently bound to that row to the
 * adapter's onToggle function.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;

public final class DetailClickListener implements View.OnClickListener {
  public final LightItemBinding binding;
  public final LightItemAdapter owner;

  @Override
  public final void onClick(View view) {
    LightItemBinding binding = this.binding;
    LightItemAdapter lightItemAdapter = this.owner;
    Intrinsics.checkNotNullParameter(binding, "$binding");
    Intrinsics.checkNotNullParameter(lightItemAdapter, "this$0");
    LightItemModel item = binding.viewModel;
    // The click does nothing when the binding has no view model yet or the adapter has no onToggle
    // set. The item is read at click time, so a row that was rebound passes its newest model.
    if (item != null) {
      Function1<LightItemModel, Unit> function1 = lightItemAdapter.onToggle;
      if (function1 != null) {
        function1.invoke(item);
      }
    }
  }

  public DetailClickListener(LightItemBinding binding, LightItemAdapter lightItemAdapter) {
    this.binding = binding;
    this.owner = lightItemAdapter;
  }
}
