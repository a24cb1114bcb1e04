/*
 * Lifecycle observer that sorts each emitted scene list with SceneOrderComparator and submits the
 * result to the adapter of the group scenes fragment.
 */
package teldeza;

import kotlin.collections.CollectionsKt;
import app.fenlalia.groupDetail.scenes.GroupScenesFragment;

import java.util.List;
import androidx.lifecycle.Observer;

public final class GroupScenesListCallback
    implements Observer
{

    public final GroupScenesFragment fragment;

    @Override
    public final void onChanged(Object obj)
    {
        obj = (List)obj;
        GroupScenesFragment groupscenesfragment = fragment;
        // A null emission is not sorted and reaches the adapter as null.
        if(obj != null)
        {
            obj = CollectionsKt.sortedWith(((Iterable) (obj)), new SceneOrderComparator<>());
        } else
        {
            obj = null;
        }
        groupscenesfragment.getAdapter().submitList(((List) (obj)));
    }

    public GroupScenesListCallback(GroupScenesFragment groupscenesfragment)
    {
        this.fragment = groupscenesfragment;
    }
}
