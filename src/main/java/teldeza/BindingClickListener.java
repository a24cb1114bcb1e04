/*
 * Turns a click on a light item row into a selection callback. At click time it reads the model
 * bound to the row and passes that model to the adapter's onSelect function.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.View;

public final class BindingClickListener implements View.OnClickListener {
    public final LightItemBinding binding;
    public final LightItemAdapter adapter;

    public BindingClickListener(LightItemBinding binding, LightItemAdapter lightItemAdapter) {
        this.binding = binding;
        this.adapter = lightItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        LightItemBinding binding = this.binding;
        LightItemAdapter lightItemAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(lightItemAdapter, "this$0");
        LightItemModel lightItemModel = binding.viewModel;
        // Nothing happens when the binding has no model yet or when the adapter has no onSelect
        // handler set.
        if (lightItemModel != null) {
            Function1<LightItemModel, Unit> function1 = lightItemAdapter.onSelect;
            if (function1 != null) {
                function1.invoke(lightItemModel);
            }
        }
    }
}
