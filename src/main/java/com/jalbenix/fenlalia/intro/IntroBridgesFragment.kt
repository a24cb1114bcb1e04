/*
 * Lists found bridges during the intro and drives pairing through the activity-scoped
 * IntroViewModel. Bridge lists go to a HueBridgeAdapter, and tapping a bridge starts pushLink.
 * Search, cancel and manual IP entry reach the view model through buttons and a speed dial. Each
 * PairingState from stateEvents is turned into calls to showSearching and setPushLinkExecuting.
 * These fade the searching and push-link sections and show or hide the speed dial, which the end
 * of the loading animation shows again.
 */
package com.jalbenix.fenlalia.intro

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import app.fenlalia.FenlaLiaFragmentWithBinding
import com.jalbenix.fenlalia.R
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import teldeza.AnimationListener
import teldeza.AppExecutors
import teldeza.ConnectNewBridgeUseCase
import teldeza.HueBridgeAdapter
import teldeza.IntroScreenBridgeResultsBinding
import teldeza.IntroViewModel
import teldeza.showEnterIpDialog
import app.fenlalia.utils.autoCleared
import javax.inject.Inject
import kotlinx.coroutines.launch

class IntroBridgesFragment : FenlaLiaFragmentWithBinding<IntroScreenBridgeResultsBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appExecutors: AppExecutors

    /**
     * The factory is read lazily on first access; scoping to the activity gives this fragment the
     * same instance IntroActivity created.
     */
    val viewModel by activityViewModels<IntroViewModel> { viewModelFactory }

    private var adapter by autoCleared<HueBridgeAdapter>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IntroScreenBridgeResultsBinding {
        // The enter transition is set during inflation, before the view is returned.
        enterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.move)
        return IntroScreenBridgeResultsBinding.inflate(inflater, container, false)
    }

    override fun setupBinding(binding: IntroScreenBridgeResultsBinding, savedInstanceState: Bundle?) {

        binding.setVm(viewModel)

        // The adapter this observer calls is assigned a few lines below; LiveData delivers values
        // only while viewLifecycleOwner is at least started.
        viewModel.bridges.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        // The second lambda starts the chosen bridge's push-link.
        val bridgeAdapter = HueBridgeAdapter(appExecutors, {}) { bridge ->
            lifecycleScope.launch {
                viewModel.pushLink(bridge.id)
            }
        }
        // The same adapter is kept in the property for the bridges observer and attached to the
        // RecyclerView.
        adapter = bridgeAdapter
        binding.recyclerView.adapter = bridgeAdapter

        binding.btnSearch.setOnClickListener {
            // Search and cancel run in the fragment's lifecycleScope, not the view's, so their
            // lifetime is tied to the fragment rather than to this view.
            lifecycleScope.launch {
                viewModel.searchBridges()
            }
        }

        binding.btnCancelSearch.setOnClickListener {
            lifecycleScope.launch {
                viewModel.cancelSearch()
            }
        }

        binding.speedDial.let { speedDial ->
            // Add action items
            speedDial.addAllActionItems(
                listOf(
                    createDialItem(
                        R.id.action_search,
                        R.drawable.ic_search_white_24dp,
                        R.string.search
                    ),
                    createDialItem(
                        R.id.action_custom_ip,
                        R.drawable.ic_baseline_keyboard_24,
                        R.string.enterIp
                    )
                )
            )
            // On Action clicked
            speedDial.setOnActionSelectedListener(SpeedDialView.OnActionSelectedListener {
                // Each id built by createDialItem has one branch; any other id only closes the
                // dial.
                when (it.id) {
                    R.id.action_search -> {
                        // Bridge search
                        lifecycleScope.launch {
                            viewModel.searchBridges()
                        }
                    }
                    // As on the Bridges screen: the address entered is read and stored.
                    R.id.action_custom_ip -> showEnterIpDialog(childFragmentManager) {
                        // Here it is the dialog's result wrapped in Params, not the selected
                        // action item.
                        lifecycleScope.launch { viewModel.connectToNewBridge(ConnectNewBridgeUseCase.Params(it)) }
                    }
                }
                // The dial closes after any action.
                binding.speedDial.close()
                // false tells SpeedDialView not to keep the dial open, matching the close() call
                // above.
                false
            })
        }
        // Loading animation
        binding.lavProgress.addAnimatorListener(object : AnimatorListenerAdapter() {
            // The end of the loading animation brings the speed dial back.
            override fun onAnimationEnd(animation: Animator) {
                setSpeedDialOpen(true)
            }
        })

        // Each of the three states passes an explicit value to both helpers, so both sections
        // follow the latest state alone.
        viewModel.stateEvents.observe(viewLifecycleOwner) {
            lifecycleScope.launch {
                when (it) {
                    IntroViewModel.PairingState.Idle -> {
                        showSearching(false)
                        setPushLinkExecuting(false)
                    }
                    IntroViewModel.PairingState.Searching -> {
                        showSearching(true)
                        setPushLinkExecuting(false)
                    }
                    IntroViewModel.PairingState.PushLinking -> {
                        showSearching(false)
                        setPushLinkExecuting(true)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView, while requireBinding still reaches
        // the view.
        requireBinding().recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * Hides the dial while executing, shows and cancels lavProgress, then returns early if
     * llPushLinking's visibility already matches. Otherwise it plays the animation when executing
     * and fades llPushLinking over 200 ms. For example, false while the section is hidden shows
     * the dial, hides lavProgress and returns before any fade.
     */
    suspend fun setPushLinkExecuting(isExecuting: Boolean) {
        logger.debug("setPushLinkExecuting: $isExecuting")
        setSpeedDialOpen(!isExecuting)
        // Set lottie visible
        requireBinding().lavProgress.isVisible = isExecuting
        requireBinding().lavProgress.cancelAnimation()
        // Skip if unchanged
        if (requireBinding().llPushLinking.isVisible == isExecuting) {
            return
        }
        if (isExecuting) {
            requireBinding().lavProgress.playAnimation()
        }
        // Fade the push link section in or out
        requireBinding().lavPressPushlinkButton.visibility = if (isExecuting) View.VISIBLE else View.GONE
        listOf(requireBinding().llPushLinking).forEach { view ->
            view.apply {
                // Starting from the opposite alpha with the view made visible lets a fade-out be
                // seen as well; AnimationListener receives the view and direction for when the
                // fade ends.
                alpha = if (isExecuting) 0f else 1f
                isVisible = true
                animate()
                    .alpha(if (isExecuting) 1f else 0f)
                    .setDuration(200)
                    .setListener(AnimationListener(this, isExecuting))
            }
        }
    }

    /**
     * Wraps SpeedDialView.show and hide so the state helpers and the animation listener share one
     * switch.
     */
    fun setSpeedDialOpen(isOpen: Boolean) {
        if (isOpen) {
            requireBinding().speedDial.show()
        } else {
            requireBinding().speedDial.hide()
        }
    }

    /**
     * Hides the dial while searching, and toggles the cancel button only when its isShown differs
     * from the request. It then fades llSearching the same way setPushLinkExecuting fades the
     * push-link section.
     */
    suspend fun showSearching(isSearching: Boolean) {
        setSpeedDialOpen(!isSearching)
        // Show the cancel button only while searching
        requireBinding().btnCancelSearch.let { button ->
            if (button.isShown != isSearching) {
                if (isSearching) {
                    lifecycleScope.launch {
                        button.show()
                    }
                } else {
                    button.hide()
                }
            }
        }
        // Skip if unchanged
        if (requireBinding().llSearching.isVisible == isSearching) {
            return
        }
        // Change visibility of the bridge search view
        requireBinding().lavSearching.isVisible = isSearching
        listOf(requireBinding().llSearching).forEach { view ->
            view.apply {
                alpha = if (isSearching) 0f else 1f
                isVisible = true
                animate()
                    .alpha(if (isSearching) 1f else 0f)
                    .setDuration(200)
                    .setListener(AnimationListener(this, isSearching))
            }
        }
    }

    /**
     * The activity may be null here, in which case getColor receives a null theme.
     */
    fun createDialItem(@IdRes id: Int, @DrawableRes icon: Int, @StringRes label: Int):
            SpeedDialActionItem {
        return SpeedDialActionItem.Builder(id, icon).apply {
            setLabel(label)
            setFabImageTintColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.white,
                    activity?.theme
                )
            )
        }.create()
    }
}
