package app.fenlalia.groupDetail.lights

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AdapterHost
import teldeza.AppExecutors
import app.fenlalia.utils.autoCleared
import teldeza.GroupDetailViewModel
import teldeza.GroupLightsBinding
import teldeza.GroupLightsObserver
import teldeza.LightAdapter
import teldeza.LightLongClickListener
import teldeza.LightViewModelObserver
import teldeza.Pausable
import teldeza.ScreenUtils
import teldeza.ViewModelFactory
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.setupGridLayout
import kotlin.math.round

class GroupLightsFragment : FenlaLiaFragmentWithBinding<GroupLightsBinding>(), Pausable, AdapterHost {

    lateinit var appExecutors: AppExecutors

    lateinit var screenUtils: ScreenUtils

    lateinit var viewModelFactory: ViewModelFactory

    private var adapter: LightAdapter by autoCleared()

    // shared with the activity so all group detail tabs see the same state
    private val viewModel by activityViewModels<GroupDetailViewModel> {
        viewModelFactory
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GroupLightsBinding.inflate(inflater, container, false)

    override fun GroupLightsBinding.setupBinding(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)


        val adapter = LightAdapter(
            appExecutors = appExecutors,
            onClickCallback = { light -> },
            onClickViewModelCallback = LightViewModelObserver(this@GroupLightsFragment),
            onLongClickCallback = LightLongClickListener(this@GroupLightsFragment)
        )
        lightsList.adapter = adapter
        this@GroupLightsFragment.adapter = adapter

        // The 8dp item spacing is converted to pixels and rounded to a whole Int before it reaches
        // the grid setup.
        lightsList.setupGridLayout(requireActivity(), screenUtils.getScreenWidthDp(), 250.0, round(screenUtils.dpToPx(8f)).toInt())

        viewModel.groupDetailState.observe(viewLifecycleOwner, GroupLightsObserver(this@GroupLightsFragment))


    }

    override fun onReselected() {
        notifyHostVisibility(true)
    }

    override fun resume() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the list once the view is torn down; the safe call covers a
        // binding that may already be null.
        binding?.lightsList?.adapter = null
    }

    override fun getAnchorView(): View? {
        return requireBinding().clMain
    }

    /**
     * Paired with setLightsOn(true) in onResume, so the shared flag follows whether this fragment
     * is resumed.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setLightsOn(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setLightsOn(true)
        // onResume also runs for tabs that are not on screen, so only the visible tab reports
        // itself to the host.
        if(isFragmentVisible(this@GroupLightsFragment)) {
            notifyHostVisibility(true)
        }
    }

}
