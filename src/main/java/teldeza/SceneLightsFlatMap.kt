package teldeza

import kotlinx.coroutines.flow.FlowCollector

class SceneLightsFlatMap(val observer: SceneObserver) {
    /**
     * Looks up the lights of the scene's items and emits every list from SceneLightsFlow until
     * that flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<List<LightEntity>>, upstreamItem: SceneState) {
        val lightsFlow = observer.daoHolder.lightDao.observeByIds(upstreamItem.items.map { it.lightId } )
        val sceneLightsFlow = SceneLightsFlow(lightsFlow, upstreamItem)

        Coroutines.emitAll(collector , sceneLightsFlow)
    }
}
