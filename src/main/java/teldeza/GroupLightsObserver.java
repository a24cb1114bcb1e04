/*
 * Pushes the lights list of each emitted LightGroup into the fragment's adapter through
 * submitList. A null group is ignored, so the adapter keeps whatever list it had before.
 */
package teldeza;

import app.fenlalia.groupDetail.lights.GroupLightsFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class GroupLightsObserver implements Observer {
    public final GroupLightsFragment fragment;

    public GroupLightsObserver(GroupLightsFragment groupLightsFragment) {
        this.fragment = groupLightsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GroupLightsFragment groupLightsFragment = this.fragment;
        // The cast accepts null; only the check below guards against it.
        LightGroup lightGroup = (LightGroup) obj;
        Intrinsics.checkNotNullParameter(groupLightsFragment, "this$0");
        if (lightGroup != null) {
            groupLightsFragment.getAdapter().submitList(lightGroup.lights);
        }
    }
}
