/*
 * Keeps the tile state flow for one service id. It starts from the saved setting, then follows
 * light and connection updates. On construction it launches a collector in the given scope: each
 * distinct lights list is combined with the latest connection value, debounced by 1000 ms, and the
 * result is mapped to a TileState and saved back.
 */
package teldeza

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

class TileStateProvider @AssistedInject constructor(
	@Assisted private val scope: CoroutineScope,
	@Assisted private val serviceId: String,
	private val logger: Logger3,
	private val connectionManager: LocalDataStore,
	@JvmField val observeLights: LightObserver,
	private val prefManager: NotificationSettings,
) {
	@AssistedFactory
	fun interface Factory {
		fun create(scope: CoroutineScope, serviceId: String): TileStateProvider
	}

	/**
	 * Throws NoSuchElementException if the saved value matches no TileState.
	 */
	val state = MutableStateFlow(
		prefManager.getTileState(serviceId).let { saved ->
			TileState.values().first { it.value == saved }
		})

	init {
		scope.launchInteractorFlow(observeLights) { lights ->
			lights
				.distinctUntilChanged()
				.combine(
					connectionManager.observeLatest()
						.debounce(1000)
				) { lightsList, _ ->
					val lightsOn = lightsList.any { it.isOn }
					// map calls setFlag for every light's bridge before all checks the results,
					// and an empty list counts as connected.
					val bridgesAreConnected =  lightsList
						.map { connectionManager.setFlag(it.bridgeId, true) }
						.all { it }
					logger.log("Lights on: $lightsOn && bridges connected: $bridgesAreConnected")
					Pair(lightsOn, bridgesAreConnected)
				}.collect {
					// For example, if every bridge is connected and one light is on, the state is
					// ACTIVE; if any bridge is not connected, it is UNAVAILABLE whatever the
					// lights.
					state.value = when {
						it.second -> {
							if (it.first) TileState.ACTIVE else TileState.INACTIVE
						}
						else -> TileState.UNAVAILABLE
					}
					prefManager.setTileState(serviceId, state.value.value)
				}
		}
	}
}
