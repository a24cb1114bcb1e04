/*
 * Colour section of a group's detail screen: it inflates the colour picker, puts the close and
 * save buttons under one listener, and observes view mode and group state from
 * GroupDetailViewModel. The view model is taken from the activity, so this fragment shares the
 * instance held by GroupDetailActivity.
 */
package app.fenlalia.groupDetail.color

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.fenlalia.FenlaLiaFragmentWithBinding
import teldeza.AdapterHost
import teldeza.ColorGroupDetailObserver
import teldeza.ColorModeButtonListener
import teldeza.ColorPickerBinding
import teldeza.GroupColorsFragmentBinding
import teldeza.GroupDetailViewModel
import teldeza.ImageButtonGroup
import teldeza.Pausable
import teldeza.ViewModeObserver
import teldeza.FragmentExtensionsKt.isFragmentVisible
import javax.inject.Inject

class GroupColorFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>(), Pausable, AdapterHost {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: GroupDetailViewModel by activityViewModels { viewModelFactory }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewDataBinding {
        val binding = ColorPickerBinding.inflate(
            inflater, container, false)
        return binding
    }

    override fun setupBinding(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        with (binding as ColorPickerBinding) {

            ImageButtonGroup(listOf(closeButton, saveButton), ColorModeButtonListener(this, this@GroupColorFragment))

            // Lets binding expressions that read LiveData refresh with this fragment's lifecycle.
            lifecycleOwner = this@GroupColorFragment

            // Observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
            // not duplicated when it is rebuilt.
            viewModel.viewMode.observe(viewLifecycleOwner, ViewModeObserver(this, this@GroupColorFragment))

            viewModel.groupDetailState.observe(viewLifecycleOwner, ColorGroupDetailObserver(this, this@GroupColorFragment))
        }
    }

    override fun pause() { notifyHostVisibility(true) }

    override fun resume() {}

    override fun getAnchorView(): View {
        return (requireBinding() as GroupColorsFragmentBinding).clMain
    }

    override fun onResume() {
        super.onResume()
        // Resuming does not by itself mean this section is on screen, so the host is told only
        // when it is visible.
        if (isFragmentVisible(this@GroupColorFragment)) {
            notifyHostVisibility(true)
        }
    }

    companion object {

        const val DEFAULT_INDEX = 0
    }
}
