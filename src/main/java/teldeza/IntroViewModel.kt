/*
 * Backs an intro setup flow that lists known bridges, searches for new ones and starts push-link
 * pairing. The init block wires the observers: the bridge-with-auth flow fills bridges and
 * hasBridges, connection updates are debounced into a BridgeStateCollector, and finished searches
 * return the pairing state to Idle. setState and setStep both recompute isReady. Callers drive the
 * flow through searchBridges, cancelSearch, pushLink and onFinished.
 */
package teldeza

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Provider

class IntroViewModel(
    private val dispatchers: CoroutineDispatchers,
    observeBridgeWithAuths: LocalBridgeListUseCase,
    private val syncBridges: BridgeSearchUseCase,
    val connectToNewBridge: ConnectNewBridgeUseCase,
    private val cancelPushLink: CancelPushLink,
    private val cancelBridgeSearch: BridgeReadUseCase,
    val connectionManager: LocalDataStore,
    private val connectionTriggers: ConnectionTriggers,
    val connectToBridge: LocalBridgeConnector,
    observeGroupsWithLightIds: UseCase<Unit, *>,
    val pushLinkBridge: Provider<PushLinkBridgeUseCase>,
    private val channelRegistration: NotificationChannelFactory,
    private val deleteUnauthorizedBridges: StaleBridgeCleaner,
    private val eventLogger: BridgeEventLogger,
    val logger: Logger3,
) : BaseViewModel2() {

    enum class PairingState {
        Idle,
        Searching,
        PushLinking,
    }

    enum class SetupStep {
        GetStarted,
        Connect,
        Done,
    }

    val bridges: MutableLiveData<List<BridgeListItem>> = MutableLiveData()

    /**
     * isReady needs the pairing state in this list and the step in setupSteps: Searching during
     * Connect gives true, while Idle, or any state during GetStarted, gives false.
     */
    private val activeStates = listOf(
        PairingState.Searching,
        PairingState.PushLinking
    )
    private val setupSteps = listOf(
        SetupStep.Connect
    )
    /**
     * In the code here, only its size is read, as the count logged when the intro ends.
     */
    val bridgeIds = ArrayList<Long>()
    /**
     * Holds the id of every bridge seen in the observed lists, each added once; its size decides
     * in onFinished whether cleanup runs.
     */
    private val knownBridgeIds = ArrayList<Long>()

    val isReady: MutableFlag<Boolean> = MutableFlag(false)
    val state: MutableFlag<PairingState> = MutableFlag()

    val stateEvents: MutableLiveData<PairingState> = MutableLiveData()

    val connectionState = MutableStateFlow(ConnectionState3.NoConnection)
    val hasConnectedBridge: MutableFlag<Boolean> = MutableFlag()
    val needsConnection: MutableFlag<Boolean> = MutableFlag()
    val hasBridges: MutableFlag<Boolean> = MutableFlag()
    val isBusy: MutableFlag<Boolean> = MutableFlag()
    val step: MutableFlag<SetupStep> = MutableFlag()

    init {
        // hasBridges stays false until the first bridge list arrives.
        hasBridges.value = false
        setStep(SetupStep.GetStarted)
        setState(PairingState.Idle)
        viewModelScope.launch(dispatchers.main) {
            needsConnection.value = connectionTriggers.isWifiConnected()
        }

        // Each emitted list replaces bridges with fresh items carrying the id, whether the auth
        // key is non-blank, and the bridge's current entry from connectionManager; postValue lets
        // this run off the main thread.
        viewModelScope.launchInteractorFlow(observeBridgeWithAuths) {
            it.collect {
                hasBridges.value = (it as List<*>).isNotEmpty()
                val result = ArrayList<BridgeListItem>()
                @Suppress("UNCHECKED_CAST")
                for (bridgeWithAuth in it as List<BridgeWithAuth>) {
                    val bridge = bridgeWithAuth.bridge
                    val auth = bridgeWithAuth.bridgeAuth
                    if (knownBridgeIds.contains(bridge.id).not()) knownBridgeIds.add(bridge.id)
                    val state = connectionManager.getEntry(bridge.id)
                    result.add(BridgeListItem(bridge.id, bridge.hueId, auth?.key.isNullOrBlank().not(), bridge.name, bridge.ip, bridge.mac, bridge.modelVersion, state))

                    logger.log("Added bridge %s with state %s", bridge.ip, state)
                }
                bridges.postValue(result)
            }
        }
        // Triggers the use case whose flow the collector above reads.
        observeBridgeWithAuths.run(Unit)
        viewModelScope.launch {
            // debounce(50) drops any update followed by another within 50 ms, so only the last of
            // a burst reaches a new BridgeStateCollector.
            connectionManager.observeLatest().debounce(50).collect { BridgeStateCollector(this@IntroViewModel).emit(it) }
        }
        viewModelScope.launchInteractorFlow(syncBridges) {
            it.collect {
                // Only a running search is ended, so a result that arrives while push-linking
                // leaves that state. stateEvents is set by postValue, so its value can lag behind
                // state.
                if (stateEvents.value == PairingState.Searching) {
                    logger.log("Collected searchBridges, SearchDone")
                    setState(PairingState.Idle)
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist from API 26 on.
            viewModelScope.launch {
                channelRegistration.createConnectionWatcherChannel()
                channelRegistration.createNotificationChannel()
            }
        }
        observeGroupsWithLightIds.run(Unit)
    }

    suspend fun onFinished(success: Boolean) {
        if (success) eventLogger.logIntroFinished(bridgeIds.size)
        else eventLogger.logSkippedIntro(bridgeIds.size)
        // Cleanup runs only when more than one bridge was seen; with zero or one it is skipped.
        if (knownBridgeIds.size > 1) {
            deleteUnauthorizedBridges(Unit)
        }
    }

    suspend fun searchBridges() {
        // Runs on the main dispatcher, where setState writes the flags before the search starts.
        withContext(dispatchers.main) {
            setState(PairingState.Searching)
            syncBridges(BridgeSearchUseCase.Params(true, 0, 2))
        }
    }

    /** Cancel in the search: the discoverers stop. */
    suspend fun cancelSearch() {
        cancelBridgeSearch(Unit)
        setState(PairingState.Idle)
    }

    /** The bridge's link button is to be pressed: its push-link loop starts. */
    suspend fun pushLink(bridgeId: Long) {
        setState(PairingState.PushLinking)
        // The provider is asked for the use case on each call.
        pushLinkBridge.get()(LocalBridgeConnector.Params(bridgeId, true, 0, 4))
    }

    fun setStep(value: SetupStep) {
        step.value = value
        updateReady()
    }

    fun setState(value: PairingState) {
        // A repeated state is ignored, so no duplicate log or event is posted.
        if (state.value == value) return
        logger.log("Setting state: $value")
        state.value = value
        stateEvents.postValue(value)
        updateReady()
    }

    private fun updateReady() {
        val ready = activeStates.contains(state.value) && setupSteps.contains(step.value)
        isReady.value = ready
    }
}
