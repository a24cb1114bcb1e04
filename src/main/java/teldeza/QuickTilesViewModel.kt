/*
 * Builds one item per tile service id of the tile factory, in that order. Each id is paired with
 * the first stored tile that has it, or an empty tile for that id. Once both the stored tiles and
 * the premium entitlement have emitted, each new value from either rebuilds the whole list into
 * tiles.
 */
package teldeza

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

/** The quick tiles list: one item per tile slot, locked past the free slots unless premium is on. */
class QuickTilesViewModel(
    private val observeQuickTiles: ObserveQuickTiles,
    private val billingRepository: BillingRepository,
    private val tileFactory: TileFactory,
    dispatchers: CoroutineDispatchers
) : ViewModel() {
    val tiles: LiveData<List<QuickTileItem>> = MutableLiveData()

    init {
        viewModelScope.launchObserve(observeQuickTiles) { flow ->
            flow.combine(billingRepository.observeNotificationProEntitlement()) { stored, premium ->
                tileFactory.quickSettingsTileIds.map { serviceId ->
                    val tile = stored.firstOrNull { it.quickTileId == serviceId } ?: tileFactory.emptyTile(serviceId)
                    tileFactory.buildTile(tile, premium, false)
                }
            }.collect { (tiles as MutableLiveData).value = it }
        }
        observeQuickTiles.run(Unit)
    }
}
