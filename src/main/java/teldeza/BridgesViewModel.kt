/*
 * Collects stored bridges into LiveData through a collector, tracks a search state, and forwards
 * push-link, cancel and stop-search calls to injected use cases. Sync or connect results reset the
 * search state to Idle, and debounced connection-manager updates go to a push-linking updater.
 */
package teldeza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class BridgesViewModel(
    observeBridgeWithAuths: LocalBridgeListUseCase,
    val syncBridges: BridgeSearchUseCase,
    val connectToNewBridge: ConnectNewBridgeUseCase,
    dispatchers: CoroutineDispatchers,
    private val pushLinkBridge: Provider<PushLinkBridgeUseCase>,
    private val cancelPushLink: Provider<CancelPushLink>,
    val connectionManager: LocalDataStore,
    private val bridgeRepository: Provider<BridgeRepository>
) : BaseViewModel2() {

    val bridges = MutableLiveData<List<BridgeListItem>>()
    val hasBridges = MutableLiveData(true)
    val searchState = MutableLiveData<SearchState>()

    init {
        // Collection is launched before run(Unit), so the flow is already being collected when the
        // use case starts.
        viewModelScope.launch(dispatchers.main) {
            val collector = BridgeListCollector(this@BridgesViewModel)
            @Suppress("UNCHECKED_CAST")
            (observeBridgeWithAuths.state as Flow<List<BridgeWithAuth>>).collect { collector.emit(it) }
        }
        observeBridgeWithAuths.run(Unit)

        viewModelScope.launchInteractor(syncBridges) {
            // A sync result ends only a search that is still Searching; any other state, such as
            // Pushlinking, is left alone.
            if (searchState.value != SearchState.Searching) {
                return@launchInteractor
            }
            searchState.value = SearchState.Idle
        }

        viewModelScope.launchInteractor(connectToNewBridge) {
            searchState.value = SearchState.Idle
        }

        searchState.value = SearchState.Idle

        // Updates arriving within 250 ms of each other collapse to the latest before reaching the
        // updater.
        viewModelScope.launch(block = {
            connectionManager
                .observeLatest()
                .debounce(250L)
                .collect { PushlinkingStateUpdater(this@BridgesViewModel).emit(it) }
        }, context = dispatchers.main)
    }

    /** The bridge's link button is to be pressed: its push-link loop starts. */
    suspend fun pushLink(bridgeId: Long) {
        // Set before the suspending call, so the state reads Pushlinking while it runs.
        searchState.value = SearchState.Pushlinking
        pushLinkBridge.get()(LocalBridgeConnector.Params(bridgeId, true, 0, 4))
    }

    suspend fun cancelPushLink(bridgeId: Long) {
        cancelPushLink.get()(bridgeId)
    }

    suspend fun stopBridgeSearch() {
        bridgeRepository.get().stopBridgeSearch()
        // Idle is set only after the repository call returns; if that call throws, the state is
        // unchanged.
        searchState.value = SearchState.Idle
    }

    enum class SearchState {
        Idle,
        Searching,
        Connecting,
        Pushlinking;
    }
}
