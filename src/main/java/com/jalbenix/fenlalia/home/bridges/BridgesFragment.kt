/*
 * Shows bridges in a list fed by BridgesViewModel and manages the search and progress views around
 * it. setupBinding builds the view model, the adapter and every observer and listener, each of
 * which is given this fragment. setSearchingVisible, setSpeedDialVisible and setExecutingState
 * toggle the speed dial, the searching indicator and the progress animations. Visibility is
 * reported to host and parent through notifyHostVisibility and notifyParentVisibility on onResume,
 * onPause and the Pausable pause. Each view method reads the nullable binding, so calls made while
 * it is null do nothing.
 */
package com.jalbenix.fenlalia.home.bridges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.jalbenix.fenlalia.R
import com.leinardi.android.speeddial.SpeedDialActionItem
import teldeza.BridgesFragmentBinding
import teldeza.AppExecutors
import app.fenlalia.utils.autoCleared
import teldeza.BridgeClickHandler
import teldeza.BridgeLongClickHandler
import teldeza.BridgesObserver
import teldeza.BridgesViewModel
import teldeza.HueBridgeAdapter
import teldeza.LottieListener
import teldeza.Pausable
import teldeza.PreDrawListener
import teldeza.PrimaryFabClickListener
import teldeza.SearchAnimationListener
import teldeza.SearchStateObserver
import teldeza.SecondaryFabClickListener
import teldeza.SpeedDialListener
import teldeza.setupToolbar
import teldeza.ToolbarNavigationListener
import teldeza.FragmentExtensionsKt.isFragmentVisible
import javax.inject.Inject
import kotlinx.coroutines.launch

class BridgesFragment : FenlaLiaFragmentWithBinding<ViewDataBinding>(), Pausable {

    /**
     * Assigned in setupBinding, once for each created view.
     */
    var adapter: HueBridgeAdapter by autoCleared()
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Created in setupBinding before any observer or the binding uses it, so it must not be read
     * before the view is set up.
     */
    lateinit var viewModel: BridgesViewModel

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewDataBinding {
        return BridgesFragmentBinding.inflate(inflater, container, false)
    }

    override fun setupBinding(dataBinding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the same BridgesViewModel survives view recreation for as
        // long as the fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(BridgesViewModel::class.java)
        val binding = dataBinding as BridgesFragmentBinding
        setupToolbar(binding.bridgesAppbar, binding.bridgesToolbar)
        val bridgeClickCallback = BridgeClickHandler(this)
        val bridgeLongClickCallback = BridgeLongClickHandler(this)
        val adapter = HueBridgeAdapter(this.appExecutors, bridgeClickCallback, bridgeLongClickCallback)
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
        binding.setViewModel(viewModel)
        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed, and each
        // new view adds a fresh one.
        viewModel.bridges.observe(viewLifecycleOwner, BridgesObserver(this))
        // The enter transition is held back from here, and a pre-draw listener on the list is
        // registered right after.
        postponeEnterTransition()
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(PreDrawListener(this))

        // If the fragment already counts as visible during setup, both visibility callbacks are
        // sent true from a coroutine in lifecycleScope.
        if (isFragmentVisible(this@BridgesFragment)) {
            lifecycleScope.launch {
                notifyHostVisibility(true)
                notifyParentVisibility(true)
            }
        }

        binding.secondaryFab.setOnClickListener(SecondaryFabClickListener(this))

        binding.primaryFab.setOnClickListener(PrimaryFabClickListener(this))
        viewModel.searchState.observe(viewLifecycleOwner, SearchStateObserver(this))

        // Adds two actions, search and manual IP entry, whose ids reach SpeedDialListener.
        binding.speedDial.addAllActionItems(listOf(
            createSpeedDialItem(R.id.action_search, R.drawable.ic_search_white_24dp, R.string.search),
            createSpeedDialItem(R.id.action_custom_ip, R.drawable.ic_baseline_keyboard_24, R.string.enterIp)
        ))

        binding.speedDial.setOnActionSelectedListener(SpeedDialListener(this, binding))
        binding.bridgesToolbar.setNavigationOnClickListener(ToolbarNavigationListener(this))
        binding.lavProgress.addAnimatorListener(LottieListener(this))

    }

    private fun createSpeedDialItem(itemId: Int, iconResId: Int, labelResId: Int): SpeedDialActionItem {
        return SpeedDialActionItem.Builder(itemId, iconResId)
            .setLabel(labelResId)
            .setLabelColor(ResourcesCompat.getColor(resources, R.color.white, activity?.theme))
            .create()
    }

    fun setSearchingVisible(showSearch: Boolean) {
        binding?.let { dataBinding ->
            val binding = dataBinding as BridgesFragmentBinding
            // This is a no-op when llSearching is already in the requested state; for example,
            // showSearch true while it is visible returns without restarting the fade.
            if (binding.llSearching.isVisible == showSearch) {
                return
            }
            // lavSearching switches at once, without a fade.
            binding.lavSearching.isVisible = showSearch
            listOf(binding.llSearching).forEach { child ->
                child.alpha = if (showSearch) 0f else 1f
                child.isVisible = true
                child.animate()
                    .alpha(if (showSearch) 1f else 0f)
                    .setDuration(200)
                    .setListener(SearchAnimationListener(child, showSearch))
            }
        }
    }

    fun setSpeedDialVisible(isExecuting: Boolean) {
        binding?.let { dataBinding ->
            val binding = dataBinding as BridgesFragmentBinding
            // Returns when the speed dial already matches the request, that is, executing with the
            // dial hidden or not executing with it shown.
            if (isExecuting && !binding.speedDial.isShown || !isExecuting && binding.speedDial.isShown) {
                return
            }
            // When executing, the secondary fab appears, the dial hides and searching fades in.
            // Otherwise the dial returns and searching fades out.
            binding.secondaryFab.isVisible = isExecuting
            if (isExecuting) {
                binding.speedDial.hide()
                setSearchingVisible(true)
            } else if (!isExecuting) {
                binding.speedDial.show()
                setSearchingVisible(false)
            }
        }
    }

    fun setExecutingState(isExecuting: Boolean) {
        binding?.let { dataBinding ->
            val binding = dataBinding as BridgesFragmentBinding
            // These use isGone = !isExecuting, so the content, lavPressPushlinkButton and progress
            // are shown only while executing.
            binding.contentLayout.isGone = !isExecuting
            binding.lavPressPushlinkButton.isGone = !isExecuting
            binding.lavProgress.isGone = !isExecuting
            // cancelAnimation() always runs, and playAnimation() follows only when executing.
            binding.lavProgress.cancelAnimation()
            if (isExecuting) {
                binding.lavProgress.playAnimation()
            }
            // The speed dial is hidden while executing and shown otherwise; unlike
            // setSpeedDialVisible, there is no early return and no change to searching.
            if (isExecuting) {
                binding.speedDial.hide()
            } else if (!isExecuting) {
                binding.speedDial.show()
            }
        }
    }

    /**
     * The Pausable pause reports hidden to host and parent regardless of isFragmentVisible.
     */
    override fun pause() {
        notifyHostVisibility(false)
        notifyParentVisibility(false)
    }

    override fun resume() {
        // The Pausable resume only hides the speed dial and sends no visibility update.
        binding?.let { dataBinding ->
            val binding = dataBinding as BridgesFragmentBinding
            binding.speedDial?.hide()
        }
    }

    override fun onDestroyView() {
        val binding = binding as? BridgesFragmentBinding
        // Detaches the adapter from the RecyclerView before the view is torn down.
        binding?.recyclerView?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sends the true state again after onPause while the fragment counts as visible.
        if (isFragmentVisible(this@BridgesFragment)) {
            notifyHostVisibility(true)
            notifyParentVisibility(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Mirrors onResume: false is sent only while the fragment counts as visible.
        if (isFragmentVisible(this@BridgesFragment)) {
            notifyHostVisibility(false)
            notifyParentVisibility(false)
        }
    }
}
