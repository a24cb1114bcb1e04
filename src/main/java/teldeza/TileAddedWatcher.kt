package teldeza

import kotlinx.coroutines.flow.collect

/**
 * Watches for if the tile was added to the users quick settings panel.
 */
class TileAddedWatcher(private val trigger: ConnectionTriggers) {
	/**
	 * Suspends while the flow keeps emitting; each value replaces notificationFlow's.
	 */
	suspend fun watch() {
		trigger.quickTileObserver(Unit).collect { isAdded ->
			trigger.logger.log("Tile added: $isAdded")
			trigger.notificationFlow.value = isAdded
		}
	}
}
