/*
 * Shows the scenes in a grid, and lets the user apply, delete and filter them. setupBinding gets
 * ScenesViewModel and sends click and long-click from HueSceneAdapter to it. It observes
 * scenesWithLights for the list and lightItems for the filter choices. The results of the
 * applyScene and deleteScene interactors are collected in the view lifecycle scope and shown as a
 * Snackbar by showOutcome. filterManager is a lateinit set only when an activity is attached, so
 * onFilterClick and dismissFilters need setupBinding to have assigned it. The fragment also acts
 * as the filter host, through setFilterType, toggleItemSelection, dismissFilters and
 * getAnchorView.
 */
package app.fenlalia.ui_scenes

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teldeza.AbstractEntity
import teldeza.AdapterHost
import teldeza.AppExecutors
import teldeza.FilterManager
import teldeza.FilterType
import teldeza.GroupControls
import teldeza.HueSceneAdapter
import teldeza.Pausable
import teldeza.ReturnCode
import teldeza.ScenesBinding
import teldeza.ScenesNavigateListener
import teldeza.ScenesViewModel
import teldeza.ScreenUtils
import teldeza.applyDisplayCutout
import app.fenlalia.utils.autoCleared
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.launchInteractor
import teldeza.setupGridLayout
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.launch

class ScenesFragment : FenlaLiaFragmentWithBinding<ScenesBinding>(), AdapterHost, Pausable, GroupControls {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var filterManagerFactory: FilterManager.Factory

    @Inject
    lateinit var screenUtils: ScreenUtils

    var adapter by autoCleared<HueSceneAdapter>()
    lateinit var viewModel: ScenesViewModel
    lateinit var filterManager : FilterManager

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScenesBinding = ScenesBinding.inflate(inflater, container, false)

    override fun setupBinding(binding: ScenesBinding, savedInstanceState: Bundle?) {
        binding.run {
            viewModel = ViewModelProvider(this@ScenesFragment, viewModelFactory).get(ScenesViewModel::class.java)

            // Giving the binding the view lifecycle owner lets the layout's data-binding
            // expressions observe LiveData on model and stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            requireActivity().applyDisplayCutout(scenesAppbar, scenesToolbar)

            val adapter = HueSceneAdapter(
                    appExecutors,
                    { viewModel.onSceneClick(it) },
                    { viewModel.onSceneLongClick(it) }
            )
            scenesList.adapter = adapter

            this@ScenesFragment.adapter = adapter
            viewModel.scenesWithLights.observe(viewLifecycleOwner) { adapter.submitList(it) }

            // The spacing is rounded to whole pixels by kotlin.math.round, which rounds halves to
            // even: 20.6 becomes 21 and 20.5 becomes 20.
            scenesList.setupGridLayout(requireActivity(), screenUtils.getScreenWidthDp(), 150.0, round(screenUtils.dipToPixels(8F)).toInt())

            // This runs only when the fragment is visible at setup. It tells the parent and then
            // shows the fab through resume, the same steps pause performs.
            if (isFragmentVisible(this@ScenesFragment)) {
                notifyParentVisibility(true)
                lifecycleScope.launch { resume() }
            }

            fab.setOnClickListener { findNavController().navigate(R.id.navigation_create_scene) }
            createButton.setOnClickListener(ScenesNavigateListener(this@ScenesFragment))
            // Every menu item opens the filter dialog, and returning true marks the click as
            // handled.
            scenesToolbar.setOnMenuItemClickListener { onFilterClick(); true }

            activity?.let { activity ->
                filterManager = filterManagerFactory.create(
                        activity,
                        viewModel.filterOptionProvider,
                        this@ScenesFragment,
                        layoutInflater
                )
                // Filter options follow the current light items for as long as the view lives.
                viewModel.lightItems.observe(viewLifecycleOwner) { filterManager.setItems(it) }
            }

            // A successful apply shows apply_scene and a successful delete shows ok. Failures are
            // mapped the same way in showOutcome.
            viewLifecycleOwner.lifecycleScope.launchInteractor(viewModel.applyScene) { showOutcome(it.returnCode, R.string.apply_scene) }

            viewLifecycleOwner.lifecycleScope.launchInteractor(viewModel.deleteScene) { showOutcome(it.returnCode, R.string.ok) }
        }
    }

    override fun pause() {
        notifyParentVisibility(true)
        lifecycleScope.launch { resume() }
    }

    override fun resume() {
        // The binding may be absent here, so the fab is shown only when a view exists.
        binding?.run {
            fab?.show()
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView() so the list lets go of it while the
        // binding is still reachable.
        binding?.scenesList?.adapter = null
        super.onDestroyView()
    }

    /** The outcome of an apply or a delete, on the main thread while the view is there. */
    private suspend fun showOutcome(returnCode: ReturnCode, success: Int) = withContext(Dispatchers.Main) {
        // A result can arrive after the view is gone, and then getAnchorView could not supply a
        // root for the Snackbar, so nothing is shown.
        if (view == null) return@withContext
        // For example, CONNECTION_FAILED gives failed_no_connection, and any code other than
        // SUCCESS or CONNECTION_FAILED gives unknown_error_occured.
        val message = when (returnCode) {
            ReturnCode.SUCCESS -> success
            ReturnCode.CONNECTION_FAILED -> R.string.failed_no_connection
            else -> R.string.unknown_error_occured
        }
        Snackbar.make(getAnchorView(), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun setFilterType(filterType: FilterType) {
        viewModel.setFilterType(filterType)
    }

    fun onFilterClick() {
        filterManager.show()
    }

    override fun dismissFilters() {
        // The dialog is closed first, and then the view model persists whatever filters were
        // chosen in it.
        filterManager.dialog.dismiss()
        viewModel.saveSelectedFilters()
    }

    override fun getAnchorView(): View {
       // scenesRoot is the anchor for Snackbars from this fragment, and the filter manager also
       // receives it through the host interface.
       return requireBinding().scenesRoot
    }

    override fun toggleItemSelection(item: AbstractEntity) {
        viewModel.toggleItemSelection(item)
    }

}
