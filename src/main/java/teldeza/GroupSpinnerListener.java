/*
 * Turns a spinner choice in the group editor into view-model updates: in a zone, an id not among
 * the selected lights sets the type to ZONE and stops; otherwise the type becomes UNKNOWN and a
 * new id replaces the selected light and clears the selected ids.
 */
package teldeza;

import android.view.View;
import android.widget.AdapterView;

import app.fenlalia.editgroup.EditGroupFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GroupSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EditGroupFragment fragment;

    public GroupSpinnerListener(EditGroupFragment editGroupFragment) {
        fragment = editGroupFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        RuntimeChecks.checkParameter(parent, "parent");
        if (view == null) {
            return;
        }
        EditGroupFragment fragment = this.fragment;
        EditGroupViewModel viewModel = fragment.getViewModel();

        boolean b = false;
        HueGroup2 group = viewModel.getGroup().getValue();
        ResourceType groupType = group == null ? null : group.groupType;
        if (groupType == ResourceType.ZONE) {
            List<Long> selectedLightIds = viewModel.getSelectedLightIds().getValue();
            if (selectedLightIds != null) {
                // Example: a zone with selected ids [4, 7]; id 5 returns with ZONE set, id 4 falls
                // through. A null list counts as not containing the id.
                b = selectedLightIds.contains(id);
            }
            if (!b) {
                viewModel.getGroupType().setValue(ResourceType.ZONE);
                return;
            }
        }

        viewModel.getGroupType().setValue(ResourceType.UNKNOWN);
        Long selectedLightId = viewModel.getSelectedLightId().getValue();
        // Reselecting the current id keeps the selected ids; the Long is unboxed, so the
        // comparison is by value.
        if (selectedLightId == null || selectedLightId != id) {
            viewModel.getSelectedIds().clear();
            viewModel.getSelectedLightId().setValue(id);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        RuntimeChecks.checkParameter(parent, "parent");
    }
}
