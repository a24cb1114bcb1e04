package app.fenlalia.groupDetail.scenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fenlalia.FenlaLiaFragmentWithBinding
import app.fenlalia.R
import com.google.android.material.snackbar.Snackbar
import teldeza.AdapterHost
import teldeza.AppExecutors
import app.fenlalia.utils.autoCleared
import teldeza.CreateSceneClickListener
import teldeza.GroupDetailViewModel
import teldeza.GroupScenesBinding
import teldeza.GroupScenesListCallback
import teldeza.GroupScenesViewModel
import teldeza.HueSceneAdapter
import teldeza.Pausable
import teldeza.ReturnCode
import teldeza.ScenesObserver
import teldeza.ScreenUtils
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.launchInteractor
import teldeza.setupGridLayout
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.round

class GroupScenesFragment : FenlaLiaFragmentWithBinding<GroupScenesBinding>(), Pausable, AdapterHost {

    lateinit var viewModel: GroupScenesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var screenUtils: ScreenUtils

    val sharedViewModel by activityViewModels<GroupDetailViewModel> {
        viewModelFactory
    }

    // set when the scenes could not be observed yet because the tab was hidden
    var needsObserve = false

    var adapter: HueSceneAdapter by autoCleared()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GroupScenesBinding.inflate(inflater, container, false)

    override fun setupBinding(binding: GroupScenesBinding, savedInstanceState: Bundle?) = binding.run {
        // Scoped to this fragment, unlike sharedViewModel, which lives with the activity.
        viewModel = ViewModelProvider(this@GroupScenesFragment, viewModelFactory)[GroupScenesViewModel::class.java]

        sharedViewModel.groupDetailState.observe(viewLifecycleOwner, ScenesObserver(this@GroupScenesFragment))

        val adapter = HueSceneAdapter(
            appExecutors,
            { item ->
                viewModel.applyScene(item.rowId, item.sceneName)
            },
            { item ->
                viewModel.deleteScene(item.rowId, item.sceneName)
            }
        )
        groupsList.adapter = adapter
        this@GroupScenesFragment.adapter = adapter

        groupsList.setupGridLayout(requireActivity(), screenUtils.getScreenWidthDp(), 150.0, round(screenUtils.dipToPixels(8f)).toInt())

        notifyParentVisibility(true)

        // Scenes are only observed while this tab is visible; otherwise the flag defers it to
        // pause().
        if(isFragmentVisible(this@GroupScenesFragment)) {
            viewModel.scenes.observe(viewLifecycleOwner, GroupScenesListCallback(this@GroupScenesFragment))
        } else {
            needsObserve = true
        }

        fab.setOnClickListener(CreateSceneClickListener(this@GroupScenesFragment))

        // Both use case flows run in the view's lifecycleScope, which follows the view rather than
        // the fragment.
        viewLifecycleOwner.lifecycleScope.launchInteractor(viewModel.applySceneUseCase) { showOutcome(it.returnCode, R.string.apply_scene) }
        viewLifecycleOwner.lifecycleScope.launchInteractor(viewModel.deleteSceneUseCase) { showOutcome(it.returnCode, R.string.ok) }

    }

    /** The outcome of an apply or a delete, on the main thread while the view is there. */
    private suspend fun showOutcome(returnCode: ReturnCode, success: Int) = withContext(Dispatchers.Main) {
        val anchor = view?.let { getAnchorView() } ?: return@withContext
        val message = when (returnCode) {
            ReturnCode.SUCCESS -> success
            ReturnCode.CONNECTION_FAILED -> R.string.failed_no_connection
            else -> R.string.unknown_error_occured
        }
        Snackbar.make(anchor, message, Snackbar.LENGTH_SHORT).show()
    }



    override fun pause() {
        notifyHostVisibility(true)
        // Attaches the deferred observer once; clearing the flag keeps later reselections from
        // adding another observer.
        if (needsObserve) {
            viewModel.scenes.observe(viewLifecycleOwner, GroupScenesListCallback(this))
            needsObserve = false
        }

        // The FAB appears 150 ms after the tab is shown again; binding is read after the delay because the
        // view may be gone by then.
        lifecycleScope.launch {
            delay(150)
            binding?.fab?.show()
        }
    }

    /**
     * Hides the FAB that pause() shows.
     */
    override fun resume() {
        binding?.fab?.hide()
    }

    override fun onDestroyView() {
        // Detached while the binding is still there; super.onDestroyView() clears it.
        binding.groupsList.adapter = null
        super.onDestroyView()
    }

    override fun getAnchorView(): View? {
        return requireBinding().coordinator
    }

    override fun onResume() {
        super.onResume()
        if(isFragmentVisible(this@GroupScenesFragment)) {
            notifyHostVisibility(true)
        }
    }

}
