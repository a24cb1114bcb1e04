package app.fenlalia.groupDetail.scenes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AdapterHost
import teldeza.AppExecutors
import app.fenlalia.utils.autoCleared
import teldeza.CreateSceneClickListener
import teldeza.FlashBarMessenger
import teldeza.GroupDetailViewModel
import teldeza.GroupScenesBinding
import teldeza.GroupScenesListCallback
import teldeza.GroupScenesViewModel
import teldeza.HueSceneAdapter
import teldeza.ObserveActionsContinuation2
import teldeza.ObserveActionsContinuation3
import teldeza.Pausable
import teldeza.ScenesObserver
import teldeza.ScreenUtils
import teldeza.ViewModelFactory
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.launchInteractorFlow
import teldeza.setupGridLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.round

class GroupScenesFragment : FenlaLiaFragmentWithBinding<GroupScenesBinding>(), Pausable, AdapterHost {

    private lateinit var viewModel: GroupScenesViewModel

    lateinit var viewModelFactory: ViewModelFactory

    lateinit var appExecutors: AppExecutors

    lateinit var flashBarMessenger: FlashBarMessenger

    lateinit var screenUtils: ScreenUtils

    private val sharedViewModel by activityViewModels<GroupDetailViewModel> {
        viewModelFactory
    }

    // set when the scenes could not be observed yet because the tab was hidden
    var needsObserve = false

    private var adapter: HueSceneAdapter by autoCleared()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GroupScenesBinding.inflate(inflater, container, false)

    override fun GroupScenesBinding.setupBinding(savedInstanceState: Bundle?) {
        // Scoped to this fragment, unlike sharedViewModel, which lives with the activity.
        viewModel = ViewModelProvider(this@GroupScenesFragment, viewModelFactory)[GroupScenesViewModel::class.java]

        sharedViewModel.groupDetailState.observe(viewLifecycleOwner, ScenesObserver(this@GroupScenesFragment))

        val adapter = HueSceneAdapter(
            appExecutors,
            { item ->
                viewModel.applyScene(item.sceneId)
            },
            { item ->
                viewModel.deleteScene(sceneId = item.sceneId)
            }
        )
        groupsList.adapter = adapter
        this@GroupScenesFragment.adapter = adapter

        groupsList.setupGridLayout(requireActivity(), screenUtils.getScreenWidthDp(), 150.0, round(screenUtils.dpToPx(8f)).toInt())

        notifyParentVisibility(true)

        // Scenes are only observed while this tab is visible; otherwise the flag defers it to
        // onReselected.
        if(isFragmentVisible(this@GroupScenesFragment)) {
            viewModel.scenes.observe(viewLifecycleOwner, GroupScenesListCallback(this@GroupScenesFragment))
        } else {
            needsObserve = true
        }

        fab.setOnClickListener(CreateSceneClickListener(this@GroupScenesFragment))

        // Both use case flows run in lifecycleScope, which follows the fragment rather than its
        // view.
        launchInteractorFlow(lifecycleScope, viewModel.applySceneUseCase, ObserveActionsContinuation2(this@GroupScenesFragment, null))
        launchInteractorFlow(lifecycleScope, viewModel.deleteSceneUseCase, ObserveActionsContinuation3(this@GroupScenesFragment, null))

    }



    override fun onReselected() {
        notifyHostVisibility(true)
        // Attaches the deferred observer once; clearing the flag keeps later reselections from
        // adding another observer.
        if (needsObserve) {
            viewModel.scenes.observe(viewLifecycleOwner, GroupScenesListCallback(this))
            needsObserve = false
        }

        // The FAB appears 150 ms after reselection; binding is read after the delay because the
        // view may be gone by then.
        lifecycleScope.launch {
            delay(150)
            binding?.fab?.show()
        }
    }

    /**
     * Hides the FAB that onReselected shows.
     */
    override fun resume() {
        binding?.fab?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The safe call covers a binding that may already be null after super.onDestroyView().
        binding?.groupsList?.adapter = null
    }

    override fun getAnchorView(): View? {
        return requireBinding().groupScenesRoot
    }

    override fun onResume() {
        super.onResume()
        if(isFragmentVisible(this@GroupScenesFragment)) {
            notifyHostVisibility(true)
        }
    }

}
