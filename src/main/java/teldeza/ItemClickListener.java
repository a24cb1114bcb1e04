/*
 * Click listener bound to one group item; a click passes that item to the adapter's clickListener
 * function.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
  public final SelectableGroupAdapter owner;
  public final GroupInfo item;

  @Override
  public final void onClick(View view) {
    SelectableGroupAdapter owner = this.owner;
    GroupInfo item = this.item;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    Intrinsics.checkNotNullParameter(item, "$item");
    // The item was captured at construction, so the click reports the group this listener was made
    // for; clickListener must be non-null by then.
    owner.clickListener.invoke(item);
  }

  public ItemClickListener(SelectableGroupAdapter selectableGroupAdapter, GroupInfo groupInfo) {
    this.owner = selectableGroupAdapter;
    this.item = groupInfo;
  }
}
