/*
 * While the screen is resumed, this collects connection snapshots from connectionManager and
 * reacts to each state that differs from the last one. With Wi-Fi connected it shows a snackbar
 * matching the state through showConnectedState; otherwise it shows an indefinite error snackbar
 * with an action that opens Wi-Fi settings. The collection starts in onResume and is cancelled in
 * onPause, but lastState stays set across resumes. onSaveInstanceState always stores false for
 * "show_message", so a recreated screen skips the first state it collects. Subclasses supply the
 * anchor view and refreshBridgeState.
 */
package app.fenlalia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import teldeza.LocalDataStore
import teldeza.ConnectionState3
import teldeza.FenlaLiaSnackbar
import teldeza.Logger3
import teldeza.Marker2
import teldeza.OpenWifiSettingsAction
import teldeza.PushLinkBridgeUseCase
import teldeza.SnackbarFactory
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * navigateToBridges is the default value of handlesBridgeNavigation, which decides whether a lost
 * connection calls refreshBridgeState.
 */
abstract class BridgeStatusActivity(
    private val navigateToBridges: Boolean
) : FenlaLiaActivity() {
    lateinit var connectionManager: LocalDataStore
    /**
     * This is compared by identity, so only a different instance counts as a change; the first
     * collected state may only seed it without showing anything.
     */
    private var lastState: ConnectionState3? = null
    lateinit var logger: Logger3
    lateinit var stateHolder: PushLinkBridgeUseCase
    lateinit var navigator: Marker2

    // False after the instance state was saved; the next collected state is then skipped once.
    private var showMessage = true

    /**
     * The current no-Wi-Fi snackbar is kept so the next one replaces it instead of stacking.
     */
    private var connectionSnackbar: FenlaLiaSnackbar? = null
    private var pendingSnackbar: FenlaLiaSnackbar? = null
    /**
     * This is lateinit, so onPause checks isInitialized before cancelling it; otherwise a pause
     * before any resume would throw.
     */
    private lateinit var scopeJob: Job

    /**
     * Returning null suppresses every message: the no-Wi-Fi branch is skipped and
     * showConnectedState returns early.
     */
    abstract fun getAnchorView(): View?
    open fun isStateChangeIgnored() = false
    open val handlesBridgeNavigation: Boolean get() = navigateToBridges

    companion object {
        private const val DEFAULT_FLAGS = 0
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // With no bundle (a fresh start) this is true; after recreation it is false.
        showMessage = savedInstanceState?.getBoolean("show_message") ?: true
    }

    @OptIn(InternalCoroutinesApi::class)
    override fun onResume() {
        super.onResume()
        // A new collection is launched on every resume and runs until onPause cancels it.
        scopeJob = lifecycleScope.launch {
            connectionManager.observeSnapshots().collect(object : FlowCollector<ConnectionState3> {
                override suspend fun emit(value: ConnectionState3) {
                    logger.debug("Collected new state $value")
                    if (showMessage) {
                        logger.debug("Received new state: $value")
                        // Unless a subclass opts in, the first state is only recorded.
                        if (isStateChangeIgnored() || lastState != null) {
                            // Example with no opt-in: collecting Connecting, the same Connecting,
                            // then AllConnected records the first, skips the second and shows only
                            // AllConnected.
                            if (lastState !== value) {
                                logger.debug("Changed state from $lastState to $value")
                                // lastState is updated before the Wi-Fi check, so the no-Wi-Fi
                                // branch also uses up the change.
                                lastState = value
                                logger.debug("New state: $value")
                                if (connectionTriggers.isWifiConnected()) {
                                    // This is launched directly in lifecycleScope, not as a child
                                    // of the collecting coroutine, so cancelling scopeJob does not
                                    // cancel it.
                                    lifecycleScope.launch {
                                        showConnectedState(this@BridgeStatusActivity, value)
                                    }
                                } else {
                                    val anchor = getAnchorView()
                                    if (anchor != null) {
                                        // Dismissing first keeps at most one indefinite no-Wi-Fi
                                        // snackbar on screen.
                                        connectionSnackbar?.dismiss()
                                        connectionSnackbar = SnackbarFactory.showError(
                                            anchor, false, getString(R.string.txt_no_wifi_connection),
                                            FenlaLiaSnackbar.Duration.LENGTH_INDEFINITE,
                                            getString(R.string.txt_wifi_settings),
                                            OpenWifiSettingsAction(this@BridgeStatusActivity)
                                        )
                                    }
                                }
                            }
                        } else {
                            lastState = value
                        }
                    } else {
                        // This re-arms messages after exactly one state has been skipped.
                        showMessage = true
                    }
                }
            })
        }
    }

    override fun onPause() {
        if (::scopeJob.isInitialized) scopeJob.cancel()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value is always false, so any restored instance skips its first collected state.
        outState.putBoolean("show_message", false)
    }

    override fun onDestroy() {
        connectionSnackbar?.dismiss()
        connectionSnackbar = null
        pendingSnackbar?.dismiss()
        pendingSnackbar = null
        super.onDestroy()
    }

    /**
     * showConnectedState calls this only on NoConnection or PartialConnection, and only when
     * handlesBridgeNavigation is true.
     */
    abstract fun refreshBridgeState()

}

/**
 * Tells the user the new overall connection state at the screen's anchor view. When the bridges
 * are no longer reachable, a screen that handles bridge navigation goes back to the bridge list.
 */
internal fun showConnectedState(activity: BridgeStatusActivity, state: ConnectionState3) {
    // Without an anchor, refreshBridgeState is skipped as well, even when the connection is lost.
    val anchor = activity.getAnchorView() ?: return
    when (state) {
        ConnectionState3.AllConnected ->
            SnackbarFactory.showSuccess(anchor, false, activity.getString(R.string.txt_connected))
        ConnectionState3.Connecting ->
            SnackbarFactory.showInfo(anchor, false, activity.getString(R.string.txt_connecting))
        // The three push-link states share one message.
        ConnectionState3.PushLinking, ConnectionState3.PartialPushLinking, ConnectionState3.PUSH_LINK_REQUIRED ->
            SnackbarFactory.showInfo(anchor, false, activity.getString(R.string.txt_needs_pushlink))
        ConnectionState3.NoConnection, ConnectionState3.PartialConnection -> {
            SnackbarFactory.showError(anchor, false, activity.getString(R.string.txt_disconnected))
            if (activity.handlesBridgeNavigation) {
                activity.refreshBridgeState()
            }
        }
    }
}
