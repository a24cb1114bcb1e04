/*
 * Builds the group editor screen on an EditGroupBinding: a grid of selectable lights, a name
 * field, a toolbar with a save item and a bridge spinner. Each listener and observer is a separate
 * class that is given this fragment, and it reaches the view model and the adapters through it.
 * The view model is scoped to the activity's store, so the hosting activity and sibling fragments
 * share the same instance. onDestroyView detaches the lights adapter before calling the
 * superclass.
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
import teldeza.EditGroupBridgesObserver as BridgesObserver
import teldeza.CustomSpinnerAdapter
import teldeza.EditGroupBinding
import teldeza.EditGroupClickHandler
import teldeza.EditGroupEditorActionListener
import teldeza.EditGroupItemCallbacks
import teldeza.EditGroupNavigationListener
import teldeza.EditGroupSaveObserver
import teldeza.EditGroupTextWatcher
import teldeza.EditGroupTitleObserver
import teldeza.EditGroupToolbarListener
import teldeza.EditGroupViewModel
import androidx.fragment.app.createViewModelLazy
import teldeza.EditGroupLightsObserver
import teldeza.GroupTypeStringProvider
import teldeza.GroupSpinnerListener
import teldeza.GroupTypeObserver
import teldeza.FenlaLiaSnackbar
import teldeza.ScreenSelector
import teldeza.ScreenUtils
import teldeza.SelectableItemAdapter
import androidx.lifecycle.ViewModelProvider
import teldeza.setupGridLayout
import javax.inject.Inject

class EditGroupFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>() {

    @Inject
    lateinit var screenSelector: ScreenSelector

    @Inject
    lateinit var screenUtils: ScreenUtils

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding =
        EditGroupBinding.inflate(
            inflater,
            container,
            false
        )

    private var filterDialogHelper: FenlaLiaSnackbar? = null

    /**
     * This is set in setupBinding and is held only for the current view through autoCleared.
     */
    var bridgesSpinnerAdapter: CustomSpinnerAdapter by autoCleared()

    /** Names the group type in the editor's title. */
    val groupTypeStringProvider by lazy { GroupTypeStringProvider(resources) }

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        // The cast lets the rest of the method use the EditGroupBinding fields; any other binding
        // type throws ClassCastException here.
        binding as EditGroupBinding

        setHasOptionsMenu(true)

        // The two callbacks differ only in their first argument, 0 or 1, and are passed as the
        // adapter's second and third arguments.
        val editingHandler =
            EditGroupItemCallbacks(
                0,
                this
            )
        val deletingListener =
            EditGroupItemCallbacks(
                1,
                this
            )

        val lightsAdapter =
            SelectableItemAdapter(
                appExecutors,
                editingHandler,
                deletingListener
            )
        binding.lightsList.adapter = lightsAdapter

        // The same adapter object is also stored in adapter, so the helper classes can reach it
        // through the fragment.
        adapter = lightsAdapter

        // Lays the list out as a grid based on the screen width in dp, with 150.0 and 1 as the
        // sizing arguments.
        binding.lightsList.setupGridLayout(requireContext(), screenUtils.screenWidthDp, 150.0, 1)

        binding.groupNameLayout.editText?.addTextChangedListener(
            EditGroupTextWatcher(this))
        binding.groupNameLayout.editText?.setOnEditorActionListener(
            EditGroupEditorActionListener(
                this,
                binding))

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment itself lives on.
        viewModel.group.observe(viewLifecycleOwner, EditGroupTitleObserver(this))

        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setClickListener(
            EditGroupClickHandler(
                this
            )
        )

        binding.toolbar.setOnMenuItemClickListener(EditGroupToolbarListener(this))
        // The safe call skips this step if the menu has no save_group item.
        binding.toolbar.menu.findItem(R.id.save_group)?.isVisible = true
        binding.toolbar.setNavigationOnClickListener(
            EditGroupNavigationListener(
                this
            )
        )

        viewModel.lightsWithState.observe(viewLifecycleOwner, EditGroupLightsObserver(this))
        viewModel.saveState.observe(viewLifecycleOwner,
            EditGroupSaveObserver(this))

        // The spinner starts with no items. The adapter is kept in bridgesSpinnerAdapter so that
        // later updates can reach it.
        val spinnerAdapter = CustomSpinnerAdapter(
            requireContext(),
            emptyList()
        )
        bridgesSpinnerAdapter = spinnerAdapter
        ((requireBinding() as EditGroupBinding).spinner.setAdapter(spinnerAdapter))

        // This is registered only after the spinner adapter is assigned, so the observer can reach
        // it.
        viewModel.bridges.observe(viewLifecycleOwner, BridgesObserver(this))

        ((requireBinding() as EditGroupBinding).spinner.setOnItemSelectedListener(
            GroupSpinnerListener(this)))

        viewModel.groupType.observe(viewLifecycleOwner, GroupTypeObserver(this))
    }

    /**
     * Clearing the adapter before calling super drops the list's reference to it, and the
     * adapter's callbacks hold this fragment.
     */
    override fun onDestroyView() {
        (binding as EditGroupBinding).lightsList.adapter = null
        super.onDestroyView()
    }

    var adapter: SelectableItemAdapter by autoCleared()

    /**
     * Because it is keyed to the activity's ViewModelStore, this fragment, GroupClassListFragment
     * and EditGroupActivity share one EditGroupViewModel. The factory is read only on first
     * access, after injection has run.
     */
    val viewModel: EditGroupViewModel by createViewModelLazy(
        EditGroupViewModel::class,
        { requireActivity().viewModelStore },
        { viewModelFactory }
    )
}
