/*
 * Shows the groups as a grid in a fragment that shares its view model with the host activity.
 * Buttons, the toolbar menu, item touch handling and the observers are wired to helper objects
 * that take this fragment. setupBinding creates the adapter and the filter manager, and
 * onDestroyView detaches the adapter from the list. Both pause and resume pairs drive
 * viewModel.syncGroups: pause() passes true and resume() passes false, while onPause passes false
 * and onResume passes true.
 */
package com.jalbenix.fenlalia.home.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AbstractEntity
import teldeza.AdapterHost
import teldeza.AppExecutors
import teldeza.FilterButtonListener
import teldeza.FilterManager
import teldeza.FilterObserver
import teldeza.FilterType
import teldeza.GroupAdapter
import teldeza.GroupControls
import teldeza.GroupsClickListener
import teldeza.GroupsFragmentBinding
import teldeza.GroupsObserver
import teldeza.GroupsViewModel
import teldeza.ItemTouchCallback
import teldeza.Pausable
import teldeza.ScreenUtils
import teldeza.SettingsButtonListener
import teldeza.OpenGroupDetail
import teldeza.showFabDelayCoroutine
import teldeza.SortButtonListener
import teldeza.applyDisplayCutout
import teldeza.ToolbarMenuListener
import androidx.lifecycle.ViewModelProvider
import app.fenlalia.utils.autoCleared
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.setupGridLayout
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.launch

class GroupsFragment(): FenlaLiaFragmentWithBinding<GroupsFragmentBinding>(), AdapterHost, Pausable, GroupControls {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: GroupsViewModel by activityViewModels { viewModelFactory }
    @Inject lateinit var appExecutors: AppExecutors
    @Inject lateinit var screenUtils: ScreenUtils
    @Inject lateinit var filterManagerFactory: FilterManager.Factory
    lateinit var filterManager: FilterManager
    /**
     * Assigned only in setupBinding, from the same instance that is given to the list.
     */
    var adapter: GroupAdapter by autoCleared()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): GroupsFragmentBinding {
        return GroupsFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupBinding(binding: GroupsFragmentBinding, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.lightControl = viewModel.lightControl
        // The adapter gets the view model directly, plus a handler built from this fragment.
        val adapter = GroupAdapter(appExecutors, viewModel, OpenGroupDetail(this@GroupsFragment))
        binding.groupsList.adapter = adapter
        // Stored so that members reached through this fragment use the list's own adapter,
        // including the ItemTouchCallback below.
        this@GroupsFragment.adapter = adapter
        // Toolbar and AppBar are bound together
        requireActivity().applyDisplayCutout(binding.groupsAppbar, binding.groupsToolbar)
        // Main grid list
        binding.groupsList.setupGridLayout(requireActivity(), screenUtils.screenWidthDp, 300.0, round(screenUtils.dipToPixels(1f)).toInt())
        // Buttons etc.
        binding.filterButton.setOnClickListener(FilterButtonListener(this@GroupsFragment))
        binding.groupsToolbar.setOnMenuItemClickListener(ToolbarMenuListener(this@GroupsFragment))
        binding.sortButton.setOnClickListener(SortButtonListener(this@GroupsFragment))
        viewModel.groups.observe(viewLifecycleOwner, GroupsObserver(this@GroupsFragment))
        // Touch handling for the list items
        val callback = ItemTouchCallback(this@GroupsFragment.adapter)
        ItemTouchHelper(callback).attachToRecyclerView(binding.groupsList)
        // Fab
        binding.fab.setOnClickListener(GroupsClickListener(this@GroupsFragment))
        // When the fragment is already visible at setup, it runs the same visibility steps as
        // pause(): the host is hidden, the parent is shown, and the fab appears after a delay.
        if (isFragmentVisible(this@GroupsFragment)) {
            notifyHostVisibility(false)
            notifyParentVisibility(true)
            lifecycleScope.launch { showFabDelayCoroutine(this@GroupsFragment) }
        }
        // Filter manager needs the host activity
        activity?.let {
            // filterManager is lateinit and is set only here, when an activity is attached;
            // dismissFilters reads it, so it needs this step to have run first.
            filterManager = filterManagerFactory.create(it, viewModel.filterOptionProvider, this@GroupsFragment, layoutInflater)
            viewModel.filteredItems.observe(viewLifecycleOwner, FilterObserver(this@GroupsFragment))
        }
        binding.settingsButton.setOnClickListener(SettingsButtonListener(this@GroupsFragment))
        binding.expandDialog.setOnClickListener {
            // Only GONE switches to VISIBLE; any other state, INVISIBLE included, becomes GONE.
            if (binding.buttonContainer.visibility == View.GONE) binding.buttonContainer.visibility = View.VISIBLE else binding.buttonContainer.visibility = View.GONE
        }
    }

    override fun pause() {
        viewModel.syncGroups(true)
        notifyHostVisibility(false)
        notifyParentVisibility(true)
        lifecycleScope.launch { showFabDelayCoroutine(this@GroupsFragment) }
        // The empty view shows only when isBusy is exactly true; false or a null value hides it.
        binding?.emptyView?.visibility = if (viewModel.isBusy.value == true) View.VISIBLE else View.GONE
    }

    override fun resume() {
        viewModel.syncGroups(false)
        requireBinding().fab.hide()
    }

    override fun onDestroyView() {
        // Clears the list's adapter before the view is torn down, so the list does not keep it
        // past this view.
        binding?.groupsList?.adapter = null
        super.onDestroyView()
    }

    override fun setFilterType(filterType: FilterType) {
        viewModel.setFilterType(filterType)
    }

    override fun dismissFilters() {
        viewModel.saveSelectedFilters()
        // Filters are saved before the dialog closes, so the selection is stored even though the
        // dialog goes away.
        filterManager.dialog.dismiss()
    }

    override fun getAnchorView(): View? {
        return binding?.filterAnchor
    }

    override fun toggleItemSelection(item: AbstractEntity) {
        viewModel.toggleItemSelection(item)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every lifecycle pause, separate from the Pausable pause() above, which passes
        // true.
        viewModel.syncGroups(active = false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.syncGroups(active = true)
    }
}
