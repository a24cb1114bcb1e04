package teldeza

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.groups.GroupsFragment

/** Opens the room of a card in its detail screen. */
class OpenGroupDetail(private val fragment: GroupsFragment) : (GroupItemModel) -> Unit {
    override fun invoke(item: GroupItemModel) {
        fragment.findNavController().navigate(R.id.activity_group_detail, bundleOf("group_id" to item.id))
    }
}

/** Opens the bridges list, from the message that no bridge is connected. */
class OpenBridgesAction(private val fragment: GroupsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigate(R.id.navigation_bridges)
    }
}

/** Shows the rooms; the empty view stands in for an empty list. */
class GroupsObserver(private val fragment: GroupsFragment) : Observer<MutableList<GroupItemModel>> {
    override fun onChanged(value: MutableList<GroupItemModel>) {
        fragment.adapter.submitList(value)
        fragment.binding.emptyView.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
    }
}

/** Shows the options of the chosen filter type in the filter dialog. */
class FilterObserver(private val fragment: GroupsFragment) : Observer<MutableList<AbstractEntity>> {
    override fun onChanged(value: MutableList<AbstractEntity>) = fragment.filterManager.setItems(value)
}

/** Opens the filter dialog. */
class FilterButtonListener(private val fragment: GroupsFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.filterManager.show()
}

/** Sorts the rooms by name and stores that order, as a drag stores its moves; then hides the button row. */
class SortButtonListener(private val fragment: GroupsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.sortByName()
        fragment.binding.buttonContainer.visibility = View.GONE
    }
}

/** Opens the settings section of the home screen. */
class SettingsButtonListener(private val fragment: GroupsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().findViewById<BottomNavigationView>(R.id.navigation)?.selectedItemId = R.id.navigation_settings
    }
}

/** The rooms toolbar has no menu items of its own. */
class ToolbarMenuListener(private val fragment: GroupsFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem) = false
}
