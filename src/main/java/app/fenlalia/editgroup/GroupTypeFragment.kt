/*
 * Lets the user pick the kind of group to create: three buttons each get a listener built around
 * this fragment, and setGroupType records the choice in the activity-scoped EditGroupViewModel
 * before moving to the edit destination. Because the view model belongs to the activity, the
 * screen reached next sees the same stored type.
 */
package app.fenlalia.editgroup

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.EditGroupViewModel
import teldeza.EntertainmentTypeClickListener
import teldeza.GroupTypeClickListener
import teldeza.GroupTypeFragmentBinding
import teldeza.ResourceType
import teldeza.RoomTypeClickListener
import javax.inject.Inject

class GroupTypeFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so it must not be read before injection has filled
     * viewModelFactory.
     */
    private val viewModel: EditGroupViewModel by activityViewModels { viewModelFactory }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        return GroupTypeFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with(binding as GroupTypeFragmentBinding) {
            ManualType.setOnClickListener(GroupTypeClickListener(this@GroupTypeFragment))
            EntertainmentType.setOnClickListener(EntertainmentTypeClickListener(this@GroupTypeFragment))
            RoomType.setOnClickListener(RoomTypeClickListener(this@GroupTypeFragment))
        }
    }

    /**
     * Sets the value for the group type to the view models and navigate to the next step of editing.
     */
    fun setGroupType(type: ResourceType) {
        // Stored before navigating, so the edit destination finds the type already set.
        viewModel.setGroupType(type)
        NavHostFragment.findNavController(this).navigate(R.id.navigation_edit_group)
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
