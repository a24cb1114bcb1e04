/*
 * Shows a list of group classes to pick an icon from. setupBinding builds a SelectableGroupAdapter
 * with a ToggleAllSelectedAction bound to this fragment and sets the shared group name to the
 * choose-icon string. It then submits one factory-made entry for each listed GroupClass, in a
 * fixed order. The EditGroupViewModel comes from the activity's store, so changes made here are
 * seen by the editor fragment and the activity. The adapter lives only as long as the view and is
 * detached in onDestroyView.
 */
package app.fenlalia.editgroup

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AppExecutors
import app.fenlalia.utils.autoCleared
import teldeza.EditGroupViewModel
import androidx.fragment.app.createViewModelLazy
import teldeza.GroupClass
import teldeza.GroupClassFactory
import teldeza.SelectableGroupAdapter
import teldeza.GroupClassListBinding
import teldeza.NavigateUpClickListener
import teldeza.ToggleAllSelectedAction
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class GroupClassListFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding =
        GroupClassListBinding.inflate(
            inflater,
            container,
            false
        )

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var groupClassFactory: GroupClassFactory

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access, so the injected viewModelFactory must already be
     * set when setupBinding runs.
     */
    val viewModel: EditGroupViewModel by createViewModelLazy(
        EditGroupViewModel::class,
        { requireActivity().viewModelStore },
        { viewModelFactory }
    )

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        // The cast gives access to groupList and toolbar; any other binding type throws
        // ClassCastException.
        binding as GroupClassListBinding

        setHasOptionsMenu(true)

        // The action receives this fragment and uses it to reach the shared view model and the
        // list.
        val listener = ToggleAllSelectedAction(this)

        // The adapter must be assigned before the reads below, because the autoCleared property
        // holds a value only once it is set for the current view.
        adapter = SelectableGroupAdapter(appExecutors, listener)

        binding.groupList.adapter = adapter

        // This overwrites any group name already held in the shared view model, so the editor sees
        // this title too.
        viewModel.groupName.value = getString(R.string.chooseIcon)

        // The list has 37 entries, made fresh each time the view is built, and their order is the
        // order on screen, with OTHER in fourteenth place. A GroupClass value that is not named
        // here does not appear.
        adapter.submitList(listOf(
            groupClassFactory.create(GroupClass.LIVING_ROOM),
            groupClassFactory.create(GroupClass.KITCHEN),
            groupClassFactory.create(GroupClass.DINING),
            groupClassFactory.create(GroupClass.BEDROOM),
            groupClassFactory.create(GroupClass.KIDS_BEDROOM),
            groupClassFactory.create(GroupClass.BATHROOM),
            groupClassFactory.create(GroupClass.NURSERY),
            groupClassFactory.create(GroupClass.OFFICE),
            groupClassFactory.create(GroupClass.STAIRCASE),
            groupClassFactory.create(GroupClass.HALLWAY),
            groupClassFactory.create(GroupClass.LAUNDRY_ROOM),
            groupClassFactory.create(GroupClass.STORAGE),
            groupClassFactory.create(GroupClass.CLOSET),
            groupClassFactory.create(GroupClass.OTHER),
            groupClassFactory.create(GroupClass.GYM),
            groupClassFactory.create(GroupClass.LOUNGE),
            groupClassFactory.create(GroupClass.TV),
            groupClassFactory.create(GroupClass.COMPUTER),
            groupClassFactory.create(GroupClass.Recreation),
            groupClassFactory.create(GroupClass.MAN_CAVE),
            groupClassFactory.create(GroupClass.MUSIC),
            groupClassFactory.create(GroupClass.READING),
            groupClassFactory.create(GroupClass.STUDIO),
            groupClassFactory.create(GroupClass.GARAGE),
            groupClassFactory.create(GroupClass.TERRACE),
            groupClassFactory.create(GroupClass.BALCONY),
            groupClassFactory.create(GroupClass.DRIVEWAY),
            groupClassFactory.create(GroupClass.CARPORT),
            groupClassFactory.create(GroupClass.FRONT_DOOR),
            groupClassFactory.create(GroupClass.PORCH),
            groupClassFactory.create(GroupClass.BARBECUE),
            groupClassFactory.create(GroupClass.POOL),
            groupClassFactory.create(GroupClass.DOWNSTAIRS),
            groupClassFactory.create(GroupClass.UPSTAIRS),
            groupClassFactory.create(GroupClass.TOP_FLOOR),
            groupClassFactory.create(GroupClass.ATTIC),
            groupClassFactory.create(GroupClass.HOME)
        ))

        // Up navigation is handled by a listener that is given this fragment.
        binding.toolbar.setNavigationOnClickListener(NavigateUpClickListener(this))
    }

    /**
     * Detaching the adapter before calling super releases the list's hold on it and on its
     * listener, which references this fragment.
     */
    override fun onDestroyView() {
        (binding as GroupClassListBinding).groupList.adapter = null
        super.onDestroyView()
    }

    /**
     * This is set in setupBinding and is held only for the current view through autoCleared.
     */
    var adapter: SelectableGroupAdapter by autoCleared()
}
