package teldeza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart

/** The bridge details screen: the chosen bridge with its state; connect (push-link) and delete. */
class BridgeDetailViewModel(
    private val bridgeDao: BaseDao,
    private val connectionManager: LocalDataStore,
    val bridgeRepository: DeleteBridges,
    private val pushLinkBridge: PushLinkBridgeUseCase
) : BaseViewModel2() {
    val bridgeIdEvent = MutableLiveData<BridgeIdEvent>()

    val bridgeState: LiveData<ConnectionState2> = Transformations.switchMap(bridgeIdEvent) { event ->
        connectionManager.observeLatest().filter { it.first == event.id }.map { it.second }
            .onStart { emit(connectionManager.getEntry(event.id)) }.asLiveData()
    }

    val bridgeDetails: LiveData<BridgeItem> = Transformations.switchMap(bridgeState) { state ->
        // A deleted bridge reads as null: nothing is shown for it.
        bridgeDao.observeById(bridgeIdEvent.value!!.id).mapNotNull { bridge: Bridge? -> bridge?.let { BridgeItem(it, state.name, state) } }
            .asLiveData()
    }

    suspend fun connect() {
        bridgeIdEvent.value?.let { pushLinkBridge(LocalBridgeConnector.Params(it.id, true, 0, 4)) }
    }
}

/** The bridge the details screen shows. */
data class BridgeIdEvent(val id: Long)
