/*
 * Lists the scenes of the group shown by the host activity in a grid and applies the one the user
 * taps. The group comes from the activity-scoped GroupDetailViewModel and is handed to
 * ScenesGroupObserver. The scenes come from this fragment's own GroupScenesViewModel. Results of
 * applying a scene are collected into flash-bar messages for as long as the view exists.
 */
package app.fenlalia.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AppExecutors
import teldeza.FlashBarMessenger
import teldeza.GroupDetailViewModel
import teldeza.GroupScenesViewModel
import teldeza.HueSceneAdapter
import teldeza.NotificationScenesFragmentBinding
import teldeza.ObserveActionsFlashBarCollector
import teldeza.SceneSelectedHandler
import teldeza.ScenesGroupObserver
import teldeza.ScenesListObserver
import teldeza.ScreenUtils
import app.fenlalia.utils.autoCleared
import teldeza.launchInteractor
import teldeza.setupGridLayout
import javax.inject.Inject

class NotificationScenesFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var flashBarMessager: FlashBarMessenger
    @Inject
    lateinit var screenUtils: ScreenUtils

    /**
     * Scoped to the activity, so this is the instance to which NotificationActionsActivity already
     * passed the group id.
     */
    private val notificationViewModel: GroupDetailViewModel by activityViewModels { viewModelFactory }

    lateinit var viewModel: GroupScenesViewModel
    var adapter by autoCleared<HueSceneAdapter>()

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        return NotificationScenesFragmentBinding.inflate(layoutInflater, container, false)
    }

    override fun setupBinding(viewDataBinding: ViewDataBinding, argument: Bundle?) {
        val binding = viewDataBinding as NotificationScenesFragmentBinding
        viewModel = ViewModelProvider(this, viewModelFactory)[GroupScenesViewModel::class.java]

        // Observers are tied to viewLifecycleOwner, so they detach when the view is destroyed, not
        // when the fragment is.
        notificationViewModel.groupDetailState.observe(viewLifecycleOwner,
            ScenesGroupObserver(this)
        )

        val adapter = HueSceneAdapter(appExecutors, { SceneSelectedHandler(this).invoke(it) }, null)
        binding.scenesList.adapter = adapter
        // The last argument is 8 dp converted to pixels and rounded half to even. For example, at
        // density 1.3125 that is 10.5 px, which becomes 10.
        binding.scenesList.setupGridLayout(
            requireActivity(),
            screenUtils.getScreenWidthDp(),
            150.0,
            Math.rint(screenUtils.dipToPixels(8.0f).toDouble()).toFloat().toInt()
        )
        this.adapter = adapter

        viewModel.scenes.observe(viewLifecycleOwner,
            ScenesListObserver(this)
        )

        // Collection runs on the view's lifecycleScope, so it stops when the view is destroyed and
        // starts again when the view is recreated.
        viewLifecycleOwner.lifecycleScope.launchInteractor(viewModel.applySceneUseCase, ObserveActionsFlashBarCollector(this, null))
    }

    /**
     * Detaching the adapter before super makes the RecyclerView unregister from it while the
     * binding is still reachable. The nullable cast allows for a binding that is already gone.
     */
    override fun onDestroyView() {
        (binding as NotificationScenesFragmentBinding?)?.scenesList?.adapter = null
        super.onDestroyView()
    }
}
