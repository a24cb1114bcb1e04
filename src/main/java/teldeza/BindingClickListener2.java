/*
 * Forwards a click on a list row to the adapter's item-click callback, passing the entity bound to
 * that row. Nothing happens when the binding holds no entity or the adapter has no callback set.
 */
package teldeza;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final public class BindingClickListener2 implements View.OnClickListener {
    public final EntityItemBinding binding;
    public final EntityAdapter owner;

    public BindingClickListener2(EntityItemBinding binding, EntityAdapter owner) {
        super();
        this.binding = binding;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        EntityItemBinding itemBinding = this.binding;
        EntityAdapter owner  = this.owner;
        Intrinsics.checkNotNullParameter(itemBinding, "$binding");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The entity is read from the binding at click time, not at construction, so the callback
        // gets whatever the binding holds when the row is tapped.
        AbstractEntity entity = itemBinding.entity;
        if (entity != null) {
            Function1<AbstractEntity, Unit> callback = owner.onItemClick;
            if (callback != null) {
                callback.invoke(entity);
            }
        }
    }
}
