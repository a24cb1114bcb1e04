/*
 * Shows a group's lights as a grid inside one tab and ties the shared view model's lights flag to
 * this fragment's resume and pause. setupBinding builds the adapter, keeps it in an auto-cleared
 * property, lays out the grid and sends groupDetailState from the activity-scoped view model to
 * GroupLightsObserver. onResume sets the flag to true and onPause sets it to false, so the flag is
 * true only while the fragment is resumed.
 */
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
import teldeza.LightItemAdapter
import teldeza.LightLongClickListener
import teldeza.LightViewModelObserver
import teldeza.Pausable
import teldeza.ScreenUtils
import androidx.lifecycle.ViewModelProvider
import teldeza.FragmentExtensionsKt.isFragmentVisible
import teldeza.setupGridLayout
import kotlin.math.round
import javax.inject.Inject

class GroupLightsFragment : FenlaLiaFragmentWithBinding<GroupLightsBinding>(), Pausable, AdapterHost {

    @Inject lateinit var appExecutors: AppExecutors

    @Inject lateinit var screenUtils: ScreenUtils

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    var adapter: LightItemAdapter by autoCleared()

    // shared with the activity so all group detail tabs see the same state
    val viewModel by activityViewModels<GroupDetailViewModel> {
        viewModelFactory
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        GroupLightsBinding.inflate(inflater, container, false)

    override fun setupBinding(binding: GroupLightsBinding, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)


        val adapter = LightItemAdapter(
            appExecutors,
            { light -> },
            LightViewModelObserver(this@GroupLightsFragment),
            LightLongClickListener(this@GroupLightsFragment)
        )
        binding.lightsList.adapter = adapter
        // The local adapter shadows the property, so the qualified receiver is needed to store it
        // in the auto-cleared field.
        this@GroupLightsFragment.adapter = adapter

        // The 8 dp gap is turned into pixels and rounded to a whole count; 250.0 is passed along
        // with the screen width in dp.
        binding.lightsList.setupGridLayout(requireActivity(), screenUtils.getScreenWidthDp(), 250.0, round(screenUtils.dipToPixels(8f)).toInt())

        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed, even if
        // the fragment stays.
        viewModel.groupDetailState.observe(viewLifecycleOwner, GroupLightsObserver(this@GroupLightsFragment))


    }

    override fun pause() {
        notifyHostVisibility(true)
    }

    override fun resume() {
    }

    override fun onDestroyView() {
        // Detaches the adapter from the list before the view is torn down and the binding cleared.
        binding.lightsList.adapter = null
        super.onDestroyView()
    }

    override fun getAnchorView(): View? {
        return requireBinding().clMain
    }

    override fun onPause() {
        super.onPause()
        viewModel.setLightsOn(false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.setLightsOn(true)
        // The host is told about visibility on resume only when this tab is the one showing.
        if(isFragmentVisible(this@GroupLightsFragment)) {
            notifyHostVisibility(true)
        }
    }

}
