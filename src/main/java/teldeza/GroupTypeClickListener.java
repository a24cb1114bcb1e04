/*
 * Click handler bound to a GroupTypeFragment that, on any click, sets the fragment's group type to
 * ZONE; the clicked view is ignored.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.fenlalia.editgroup.GroupTypeFragment;

public final class GroupTypeClickListener implements View.OnClickListener {
    public final GroupTypeFragment fragment;

    @Override
    public final void onClick(View view) {
        final GroupTypeFragment fragment = this.fragment;
        final int defaultIndex = GroupTypeFragment.DEFAULT_INDEX;
        // Throws if the listener was constructed with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.setGroupType(ResourceType.ZONE);
    }

    public GroupTypeClickListener(GroupTypeFragment fragment) {
        this.fragment = fragment;
    }
}
