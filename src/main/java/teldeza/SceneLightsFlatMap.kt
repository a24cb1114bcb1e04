/*
 * For each scene state, observes the lights it references by id and forwards every list from
 * SceneLightsFlow into the downstream collector.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SceneLightsFlatMap(val observer: SceneObserver) {
    suspend operator fun invoke(collector: FlowCollector<List<LightEntity>>, upstreamItem: SceneState) {
        val lightsFlow = observer.daoHolder.lightDao.observeByIds(upstreamItem.items.map { it.lightId } )
        val sceneLightsFlow = SceneLightsFlow(lightsFlow, upstreamItem)

        collector.emitAll(sceneLightsFlow)
    }
}
