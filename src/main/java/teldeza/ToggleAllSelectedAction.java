/*
 * Click handler for a group class item in GroupClassListFragment. It makes the clicked item the
 * only selected one, notifying each change under property id 36. It then stores the item as the
 * view model's group detail and navigates up.
 */
package teldeza;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.fenlalia.editgroup.GroupClassListFragment;

import java.util.ArrayList;
import kotlin.jvm.internal.Lambda;

public final class ToggleAllSelectedAction extends Lambda<Unit> implements Function1<GroupInfo, Unit> {
	public final GroupClassListFragment fragment;

	public ToggleAllSelectedAction(GroupClassListFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	@Override
	public Unit invoke(GroupInfo groupClassItem) {
		Intrinsics.checkNotNullParameter(groupClassItem, "groupClassItem");
		Iterable list = this.fragment.getAdapter().getCurrentList();
		Intrinsics.checkNotNullExpressionValue(list, "adapter.currentList");

		ArrayList<GroupInfo> selectedItems = new ArrayList<>();

		// Selected items are collected first and cleared in a second loop, so the list is not
		// changed while it is being scanned.
		for (Object element : list) {
			if (((GroupInfo)element).selected) {
				selectedItems.add((GroupInfo)element);
			}
		}

		// clear the previous selection; 36 is the binding id of the selection property
		for (GroupInfo selectedItem : selectedItems) {
			if (selectedItem.selected) {
				selectedItem.selected = false;
				selectedItem.notifyPropertyChanged(36);
			}
		}

		// The clicked item is notified only if its selection actually changes.
		if (true != groupClassItem.selected) {
			groupClassItem.selected = true;
			groupClassItem.notifyPropertyChanged(36);
		}

		EditGroupViewModel viewModel = this.fragment.getViewModel();
		Intrinsics.checkNotNullParameter(groupClassItem, "groupClass");
		// The choice is stored before navigating up, while the fragment's view model is still
		// reachable.
		viewModel.getGroupDetail().setValue(groupClassItem);

		AndroidCompat.findNavController(this.fragment).navigateUp();
		return Unit.INSTANCE;
	}
}
