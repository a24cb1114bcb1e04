/*
 * Turns a flow of quick tiles with actions into updates of an Android Quick Settings tile. Null
 * values are ignored. Each other value is stored on the service and refreshes the tile's state,
 * label and icon when the system tile is present. A click marked as pending is replayed once that
 * data is stored. The first value collected also launches group observation in the service scope.
 */
package teldeza

import app.fenlalia.R
import android.graphics.drawable.Icon
import android.service.quicksettings.Tile
import com.jalbenix.quicktiles.services.BaseTileService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class QuickTileObserver(private val service: BaseTileService) {

    /**
     * Starts collecting QuickTileWithActions and updates
     * the tile UI/label/icon accordingly. Also triggers group
     * observation if not already started.
     */
    suspend operator fun invoke(flow: Flow<QuickTileWithActions?>) =
        TileCollector(service).let { collector -> flow.collect { collector.emit(it) } }

    private class TileCollector(private val service: BaseTileService) :
        FlowCollector<QuickTileWithActions?> {

        override suspend fun emit(value: QuickTileWithActions?) {
            value?.let { tile ->
                service.logger.get().log("Collected QuickTile ${tile.quickTile.name}")
                service.tileData = tile
                // Highest press count among the actions, or 1 when there are none; for example,
                // actions with 1 and 3 presses give 3.
                service.maxClickCount = tile.actions.maxByOrNull { it.presses }?.presses ?: 1
                service.qsTile?.let { qs ->
                    if (service.retryPending) {
                        service.tileCollected = true
                        service.retryPending = false
                        service.onClick()
                    }

                    // Update tile state based on tileStateProvider
                    qs.state = service.tileStateProvider.state.value.toTileState()

                    // Label
                    qs.label = if (tile.quickTile.name.isEmpty()) {
                        // With an empty name, the label uses the first run of digits in the
                        // service id, so an id containing 3 gives 3, or null when it has no
                        // digits.
                        val id = Regex("\\d+").find(service.serviceId)?.value?.toInt()
                        service.getString(R.string.teldeza_tile_name, id)
                    } else {
                        tile.quickTile.name
                    }

                    // Icon
                    qs.icon = Icon.createWithResource(
                        service,
                        service.resourceNameMapper.get().getDrawableId(tile.quickTile.resourceName)
                    )

                    qs.updateTile()
                }

                // The listening flag limits group observation to one launch per service.
                if (!service.listening.get()) {
                    service.listening.set(true)
                    service.scope.launch { ObserveGroupCoroutine(service, tile, null).invoke(this, null) }
                }
            }
        }
    }
}

/** The system tile state of this state: the values are the same. */
fun TileState.toTileState() = when (this) {
    TileState.UNAVAILABLE -> Tile.STATE_UNAVAILABLE
    TileState.INACTIVE -> Tile.STATE_INACTIVE
    TileState.ACTIVE -> Tile.STATE_ACTIVE
}
