package teldeza

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Provider
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class BridgesViewModel(
    observeBridgeWithAuths: ObserveBridgeWithAuths,
    private val syncBridges: SyncBridges,
    private val connectToNewBridge: ConnectNewBridgeUseCase,
    dispatchers: CoroutineDispatchers,
    private val pushLinkBridge: Provider<PushLinkBridgeUseCase>,
    private val cancelPushLink: Provider<CancelPushLink>,
    val connectionManager: LocalDataStore,
    private val bridgeRepository: Provider<BridgeRepository>
) : BaseViewModel2() {

    val bridges = MutableLiveData<List<BridgeItem>>()
    val hasBridges = MutableLiveData(true)
    val searchState = MutableLiveData<SearchState>()

    init {
        launchObserve(viewModelScope, observeBridgeWithAuths) {
            it.collect(BridgeListCollector(this@BridgesViewModel))
        }
        observeBridgeWithAuths(Unit)

        launchInteractor(viewModelScope, syncBridges) {
            // Only a search still in Searching is reset; Connecting and Pushlinking are left as
            // they are.
            if (searchState.value != SearchState.Searching) {
                return@launchInteractor
            }
            searchState.value = SearchState.Idle
        }

        // Whenever this handler runs, the search returns to Idle whatever its previous state.
        launchInteractor(viewModelScope, connectToNewBridge) {
            searchState.value = SearchState.Idle
        }

        searchState.value = SearchState.Idle

        // Updates closer than 250 ms apart are dropped; only the latest one after a quiet period
        // reaches the updater.
        viewModelScope.launch(block = {
            connectionManager
                .observeLatest()
                .debounce(250L)
                .collect(PushlinkingStateUpdater(this@BridgesViewModel))
        }, context = dispatchers.main)
    }

    suspend fun stopBridgeSearch() {
        bridgeRepository.get().stopBridgeSearch()
        // Reset to Idle only after the repository call returns; if it throws, the state stays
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
