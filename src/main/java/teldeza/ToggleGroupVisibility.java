/*
 * A lambda taking a Boolean that sets the selected item's on state, then sets reachable to the
 * same value on every other item in the adapter's current list. Items are matched to the selected
 * one by timestamp; with no selected item, every item is updated. A property-change notice goes
 * out only when a value actually changes.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ToggleGroupVisibility extends Lambda implements Function1 {
    public final GroupFragment fragment;
    public final LightItemAdapter viewModel;

    public ToggleGroupVisibility(GroupFragment fragment, LightItemAdapter vm) {
        super(1);
        this.fragment = fragment;
        this.viewModel = vm;
    }

    @Override
    public Object invoke(Object obj) {
        boolean on = (Boolean) obj;
        LightItemModel selectedItem = this.fragment.selectedItem;
        if (selectedItem != null && on != selectedItem.on) {
            selectedItem.on = on;
            selectedItem.notifyPropertyChanged(60);
        }
        Iterable currentList = this.viewModel.differ.currentList;
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        GroupFragment groupFragment = this.fragment;
        for (LightItemModel lm : (Iterable<LightItemModel>) currentList) {
            // Re-read on each pass, so the selected item is looked up again for every list entry.
            LightItemModel selectedItem2 = groupFragment.selectedItem;
            Long l;
            if (selectedItem2 == null) {
                l = null;
            } else {
                l = selectedItem2.getTimestamp();
            }
            long timestamp = lm.getTimestamp();
            // the selected item itself is left unchanged
            if ((l == null || l.longValue() != timestamp) && on != lm.reachable) {
                lm.reachable = on;
                lm.notifyPropertyChanged(6);
            }
        }
        return Unit.INSTANCE;
    }
}
