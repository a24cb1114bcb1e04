package teldeza

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.fenlalia.ui.EnterTextDialogFragment
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.home.bridges.BridgesFragment
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import kotlinx.coroutines.launch

/** At the end of a fade the view is shown or hidden for good. */
class AnimationListener(private val view: View, private val visible: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.isVisible = visible
    }
}

typealias SearchAnimationListener = AnimationListener

/** A bridge of the list opens its details. */
class BridgeClickHandler(private val fragment: BridgesFragment) : (BridgeListItem) -> Unit {
    override fun invoke(item: BridgeListItem) {
        fragment.findNavController().navigate(R.id.navigation_bridge, bundleOf("bridgeId" to item.id, "ip" to item.secondaryLabel))
    }
}

/** A bridge's connect button starts its push-link. */
class BridgeLongClickHandler(private val fragment: BridgesFragment) : (BridgeListItem) -> Unit {
    override fun invoke(item: BridgeListItem) {
        fragment.lifecycleScope.launch { fragment.viewModel.pushLink(item.id) }
    }
}

class BridgesObserver(private val fragment: BridgesFragment) : Observer<List<BridgeListItem>> {
    override fun onChanged(value: List<BridgeListItem>) = fragment.adapter.submitList(value)
}

/** Starts the postponed enter transition once the list is about to be drawn. */
class PreDrawListener(private val fragment: BridgesFragment) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        fragment.view?.viewTreeObserver?.removeOnPreDrawListener(this)
        fragment.startPostponedEnterTransition()
        return true
    }
}

/** The search button. */
class PrimaryFabClickListener(private val fragment: BridgesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { fragment.viewModel.searchForBridges() }
    }
}

/** The cancel button: the search stops. */
class SecondaryFabClickListener(private val fragment: BridgesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { BridgesStartContinuation(fragment)() }
    }
}

class SearchStateObserver(private val fragment: BridgesFragment) : Observer<BridgesViewModel.SearchState> {
    override fun onChanged(value: BridgesViewModel.SearchState) {
        when (value) {
            BridgesViewModel.SearchState.Idle -> {
                fragment.setExecutingState(false)
                fragment.setSpeedDialVisible(false)
            }
            BridgesViewModel.SearchState.Searching -> fragment.setSpeedDialVisible(true)
            BridgesViewModel.SearchState.Connecting, BridgesViewModel.SearchState.Pushlinking -> fragment.setExecutingState(true)
        }
    }
}

/** The speed dial: search, or enter an address by hand. */
class SpeedDialListener(private val fragment: BridgesFragment, private val binding: BridgesFragmentBinding) :
    SpeedDialView.OnActionSelectedListener {
    override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
        when (actionItem.id) {
            R.id.action_search -> fragment.lifecycleScope.launch { fragment.viewModel.searchForBridges() }
            R.id.action_custom_ip -> showEnterIpDialog(fragment.childFragmentManager, BridgeIpSubmitAction(fragment) as (String) -> Unit)
        }
        binding.speedDial.close()
        return false
    }
}

/** The dialog for a bridge's address (the speed dials' "Enter IP"); the address entered goes to onSave. */
fun showEnterIpDialog(manager: FragmentManager, onSave: (String) -> Unit) = EnterTextDialogFragment().apply {
    arguments = bundleOf("forIp" to true)
    setOnSave(onSave)
}.show(manager, "enterIp")

class ToolbarNavigationListener(private val fragment: BridgesFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}

/** When the progress animation ends, the speed dial is shown again. */
class LottieListener(private val fragment: BridgesFragment) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.setSpeedDialVisible(false)
    }
}
