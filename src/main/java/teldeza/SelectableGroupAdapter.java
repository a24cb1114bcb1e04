/*
 * Shows GroupInfo items as inflated card bindings in a list adapter whose diffing uses the given
 * AppExecutors. Each bind gives the card its item and a fresh ItemClickListener built from this
 * adapter and that item. The adapter keeps the click callback it was constructed with.
 */
package teldeza;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SelectableGroupAdapter extends BaseListAdapter<GroupInfo, CardItemBinding> {

    public final Function1<GroupInfo, Unit> clickListener;

    public SelectableGroupAdapter(AppExecutors appExecutors, Function1<? super GroupInfo, Unit> clickListener) {
        // The callback is created inside the super call, so it cannot use instance fields and
        // compares only GroupInfo fields.
        super(appExecutors, new DiffUtil.ItemCallback<GroupInfo>() {
                    @Override
                    public boolean areItemsTheSame(GroupInfo oldItem, GroupInfo newItem) {
                        GroupInfo oldItem2 = (GroupInfo) oldItem;
                        GroupInfo newItem2 = (GroupInfo) newItem;
                        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem2, "newItem");
                        // Two entries are the same item only when class, name and icon all match;
                        // the name is compared null-safely.
                        return oldItem2.groupClass == newItem2.groupClass &&
                            Intrinsics.areEqual(oldItem2.name, newItem2.name) &&
                            oldItem2.iconRes == newItem2.iconRes;
                    }

                    // Sameness already requires equal names, so this always returns true for any
                    // pair DiffUtil asks about. A rename therefore shows up as a removal plus an
                    // insertion, not as an in-place change.
                    @Override
                    public boolean areContentsTheSame(GroupInfo oldItem, GroupInfo newItem) {
                        GroupInfo oldItem2 = (GroupInfo) oldItem;
                        GroupInfo newItem2 = (GroupInfo) newItem;
                        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem2, "newItem");
                        // Only the name is compared for contents.
                        return Intrinsics.areEqual(oldItem2.name, newItem2.name);
                    }
                });

        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // Narrowing the wildcard is unchecked but sound, because a listener that accepts a
        // supertype of GroupInfo also accepts GroupInfo.
        this.clickListener = (Function1<GroupInfo, Unit>) clickListener;
    }

    @Override
    public void bind(CardItemBinding binding, GroupInfo item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setItem(item);
        // A new listener is made on every bind, so a recycled card always refers to the item it
        // currently shows.
        binding.setClickListener(new ItemClickListener(this, item));
    }

    @Override
    public CardItemBinding onCreateBinding(ViewGroup parent) {
        LayoutInflater inflater = DataBindingStrings.inflaterFor(parent, "parent");
        // attachToParent is false because RecyclerView attaches item views itself.
        CardItemBinding binding = CardItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false)");
        return binding;
    }
}
