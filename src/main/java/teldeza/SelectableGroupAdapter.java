package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class SelectableGroupAdapter extends BaseListAdapter<GroupInfo, CardItemBinding> {

    public final Function1<GroupInfo, Unit> clickListener;

    public SelectableGroupAdapter(AppExecutors appExecutors, Function1<? super GroupInfo, Unit> clickListener) {
        super(appExecutors, new ListDiffer.ItemCallback() {
                    @Override
                    public boolean areItemsTheSame(Object oldItem, Object newItem) {
                        GroupInfo oldItem2 = (GroupInfo) oldItem;
                        GroupInfo newItem2 = (GroupInfo) newItem;
                        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem2, "newItem");
                        // Two entries are the same item only when s, b and q all match; b is
                        // compared null-safely.
                        return oldItem2.s == newItem2.s &&
                            Intrinsics.areEqual(oldItem2.b, newItem2.b) &&
                            oldItem2.q == newItem2.q;
                    }

                    @Override
                    public boolean areContentsTheSame(Object oldItem, Object newItem) {
                        GroupInfo oldItem2 = (GroupInfo) oldItem;
                        GroupInfo newItem2 = (GroupInfo) newItem;
                        Intrinsics.checkNotNullParameter(oldItem2, "oldItem");
                        Intrinsics.checkNotNullParameter(newItem2, "newItem");
                        // Only b is compared for contents.
                        return Intrinsics.areEqual(oldItem2.b, newItem2.b);
                    }
                });

        Intrinsics.checkNotNullParameter(appExecutors, "appExecutors");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The listener accepts GroupInfo or a supertype, so storing it as a GroupInfo consumer
        // keeps every call valid.
        this.clickListener = (Function1<GroupInfo, Unit>) clickListener;
    }

    @Override
    public void bindItem(CardItemBinding binding, GroupInfo item) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.setItem(item);
        // A new listener is bound to this item on each bind, so a recycled view reports the item
        // it now shows.
        binding.setClickListener(new ItemClickListener(this, item));
    }

    @Override
    public CardItemBinding createBinding(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the view to the RecyclerView itself.
        CardItemBinding binding = CardItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n                LayoutInflater.from(parent.context),\n                parent,\n                false)");
        return binding;
    }
}
