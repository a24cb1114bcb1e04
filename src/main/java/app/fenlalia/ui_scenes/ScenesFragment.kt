package app.fenlalia.ui_scenes

import app.fenlalia.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.google.android.material.snackbar.Snackbar
import teldeza.AbstractEntity
import teldeza.AdapterHost
import teldeza.AppExecutors
import teldeza.CreateSceneClickListener
import teldeza.FilterManager
import teldeza.FilterObserver
import teldeza.FilterType
import teldeza.GroupControls
import teldeza.GroupScenesAdapter
import teldeza.Pausable
import teldeza.SceneNotifier
import teldeza.ScenesBinding
import teldeza.ScenesNavigateListener
import teldeza.ScenesObserver
import teldeza.ScenesViewModel
import teldeza.ScreenUtils
import teldeza.applyDisplayCutout
import teldeza.ToolbarNavigationListener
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
    lateinit var filterAdapterHelper : SceneNotifier

    @Inject
    lateinit var screenUtils: ScreenUtils

    var adapter by autoCleared<GroupScenesAdapter>()
    lateinit var viewModel: ScenesViewModel
    lateinit var filterManager : FilterManager

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScenesBinding = ScenesBinding.inflate(inflater, container, false)

    override fun setupBinding(binding: ScenesBinding, savedInstanceState: Bundle?) {
        binding.run {
            viewModel = ViewModelProvider(this@ScenesFragment, viewModelFactory).get(ScenesViewModel::class.java)

            model = viewModel
            requireActivity().applyDisplayCutout(scenesAppbar, scenesToolbar)

            val adapter = GroupScenesAdapter(
                    appExecutors,
                    SceneItemClickHandler { viewModel.onSceneClick(it) },
                    SceneItemClickHandler { viewModel.onGroupClick(it) }
            )
            scenesList.adapter = adapter

            this@ScenesFragment.adapter = adapter
            viewModel.scenesWithLights.observe(viewLifecycleOwner, ScenesObserver(this@ScenesFragment))

            // The 8 dp spacing is converted to pixels and rounded rather than truncated, so 20.6
            // px becomes 21, not 20.
            scenesList.setupGridLayout(requireActivity(), screenUtils.getScreenWidthDp(), 150.0, round(screenUtils.dpToPx(8F)).toInt())

            // The visible-on-setup path does the same work as pause(): it reports visibility to
            // the parent and shows the fab.
            if (isFragmentVisible(this@ScenesFragment)) {
                notifyParentVisibility(true)
                lifecycleScope.launch { resume() }
            }

            fab.setOnClickListener(CreateSceneClickListener(this@ScenesFragment))
            createButton.setOnClickListener(ScenesNavigateListener(this@ScenesFragment))
            scenesToolbar.setOnMenuItemClickListener(ToolbarNavigationListener(this@ScenesFragment))

            // filterManager is lateinit and assigned only here. If no activity is attached,
            // dismissFilter() throws UninitializedPropertyAccessException.
            activity?.let { activity ->
                filterManager = filterManagerFactory.create(
                        activity,
                        viewModel.filterOptionProvider,
                        this@ScenesFragment,
                        layoutInflater
                )
                viewModel.selectedFilter.observe(viewLifecycleOwner, FilterObserver(this@ScenesFragment))
            }

            lifecycleScope.launchInteractor(viewModel.applyScene) {
                observeActions(
                        success = { Snackbar.make(getAnchorView(), R.string.apply_scene, Snackbar.LENGTH_SHORT).show() },
                        error = { it.message?.let { error -> Snackbar.make(getAnchorView(), error, Snackbar.LENGTH_LONG).show()}
                        })
            }

            lifecycleScope.launchInteractor(viewModel.deleteScene) {
                observeActions(
                        success = { Snackbar.make(getAnchorView(), R.string.ok, Snackbar.LENGTH_SHORT).show() },
                        error = { it.message?.let { error -> Snackbar.make(getAnchorView(), error, Snackbar.LENGTH_LONG).show()}
                        })
            }
        }
    }

    override fun pause() {
        notifyParentVisibility(true)
        lifecycleScope.launch { resume() }
    }

    override fun resume() {
        binding?.run {
            // The safe call on binding makes this a no-op once the view is gone.
            fab?.show()
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView(), while the binding is still
        // reachable.
        binding?.scenesList?.adapter = null
        super.onDestroyView()
    }

    override fun onFilterSelected(filterType: FilterType) {
        viewModel.setFilterType(filterType)
    }

    override fun dismissFilter() {
        // Requires filterManager to have been created in setupBinding. The selection is saved only
        // after the dialog is dismissed.
        filterManager.dialog.dismiss()
        viewModel.saveSelection()
    }

    override fun getAnchorView(): View {
       // requireBinding() throws when no view exists, so snackbar callbacks must only run while
       // the view is alive.
       return requireBinding().scenesRoot
    }

    override fun onItemSelected(item: AbstractEntity) {
        viewModel.onItemSelected(item)
    }

}
