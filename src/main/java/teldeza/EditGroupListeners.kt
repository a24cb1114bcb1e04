package teldeza

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.fenlalia.R
import app.fenlalia.editgroup.EditGroupFragment
import app.fenlalia.editgroup.GroupTypeFragment
import kotlinx.coroutines.CoroutineScope

/** A light row of the editor, tapped (mode 0) or its check box toggled (mode 1), is added to or taken out of the room. */
class EditGroupItemCallbacks(private val mode: Int, private val fragment: EditGroupFragment) : (AbstractEntity) -> Unit {
    override fun invoke(item: AbstractEntity) = fragment.viewModel.toggleLight(item.timestamp)
}

/** Opens the list of room classes. */
class EditGroupClickHandler(private val fragment: EditGroupFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.findNavController().navigate(R.id.navigation_group_class_list)
}

/** The toolbar's up button leaves the editor. */
class EditGroupNavigationListener(private val fragment: EditGroupFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.requireActivity().onBackPressed()
}

/** Puts the stored bridges into the bridge spinner and selects the chosen one. */
class EditGroupBridgesObserver(private val fragment: EditGroupFragment) : Observer<List<SpinnerItem>> {
    override fun onChanged(value: List<SpinnerItem>) {
        fragment.bridgesSpinnerAdapter.setItems(value)
        val selected = fragment.viewModel.selectedLightId.value ?: return
        val position = fragment.bridgesSpinnerAdapter.findPositionById(selected)
        if (position >= 0) (fragment.binding as EditGroupBinding).spinner.setSelection(position)
    }
}

/** A zone asked of a bridge that cannot hold zones: its lights cannot be chosen. */
class GroupTypeObserver(private val fragment: EditGroupFragment) : Observer<ResourceType> {
    override fun onChanged(value: ResourceType) {
        (fragment.binding as EditGroupBinding).lightsList.visibility = if (value == ResourceType.ZONE) View.GONE else View.VISIBLE
    }
}

/** Shows the lights of the chosen bridge, with the room's lights ticked. */
class EditGroupLightsObserver(private val fragment: EditGroupFragment) : Observer<List<LightItemWrapper>> {
    override fun onChanged(value: List<LightItemWrapper>) = fragment.adapter.submitList(value)
}

/** The shown name of a group type. */
class GroupTypeStringProvider(private val resources: Resources) {
    fun getTypeName(type: ResourceType): String = when (type) {
        ResourceType.ROOM -> resources.getQuantityString(R.plurals.room, 1)
        ResourceType.ENTERTAINMENT -> resources.getString(R.string.entertainment)
        ResourceType.ZONE -> resources.getQuantityString(R.plurals.zone, 1)
        else -> resources.getQuantityString(R.plurals.group, 1)
    }
}

/** Injected into the room editor; it has no calls there. */
class ScreenSelector

/** Marks a screen that is injected. */
interface Injectable

/** The entertainment button of the type screen. */
class EntertainmentTypeClickListener(private val fragment: GroupTypeFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.setGroupType(ResourceType.ENTERTAINMENT)
}

/** The room button of the type screen. */
class RoomTypeClickListener(private val fragment: GroupTypeFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.setGroupType(ResourceType.ROOM)
}

/** The save action of the editor, as a block for launch. */
class SaveGroupCoroutine(private val fragment: EditGroupFragment, continuation: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.saveGroupCoroutine()
}

/** Leaves the editor after a save, as a block for launch. */
class EditGroupExitCoroutine(private val fragment: EditGroupFragment, continuation: Any?) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.exitAfterDelay()
}
