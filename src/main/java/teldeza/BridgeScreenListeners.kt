package teldeza

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jalbenix.fenlalia.R
import com.jalbenix.fenlalia.bridgedetails.BridgeFragment
import kotlinx.coroutines.launch

/** The bridge details screen offers its main view to anchor messages to. */
typealias AnchorViewProvider = AdapterHost

/** What the bridge details screen is given besides its view model (nothing it reads yet). */
class BridgeDependencies @javax.inject.Inject constructor()

class NavigateUpListener(private val fragment: BridgeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.findNavController().navigateUp()
    }
}

/** The connect button shows while the bridge is not connected. */
class BridgeStateObserver(private val fragment: BridgeFragment) : Observer<ConnectionState2> {
    override fun onChanged(value: ConnectionState2) {
        fragment.fab.visibility = if (value.isConnected(true)) View.GONE else View.VISIBLE
    }
}

/** The connect button starts the bridge's push-link. */
class FabClickListener(private val fragment: BridgeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.lifecycleScope.launch { fragment.viewModel.connect() }
    }
}

/** Delete in the toolbar menu removes the bridge with its data and goes back. */
class MenuClickListener(private val fragment: BridgeFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId != R.id.action_delete_bridge) return false
        val bridge = fragment.viewModel.bridgeDetails.value ?: return true
        fragment.lifecycleScope.launch {
            fragment.viewModel.deleteBridge(bridge)
            // The details leave the stack even where the lost connection already opened the bridges list on top of them.
            fragment.findNavController().popBackStack(R.id.navigation_bridge, true)
        }
        return true
    }
}
