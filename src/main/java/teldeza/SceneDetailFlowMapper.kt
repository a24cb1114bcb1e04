/*
 * Collector that turns each recall flag and scene-with-lights pair into a scene detail model and
 * forwards it downstream.
 */
package teldeza

import kotlinx.coroutines.flow.FlowCollector

class SceneDetailFlowMapper(
    private val collector: FlowCollector<Any?>,
    private val viewModel: SceneDetailViewModel
) : FlowCollector<Pair<Boolean, SceneWithLights>> {
    override suspend fun emit(value: Pair<Boolean, SceneWithLights>) {
        val (recall, details) = value
        val (scene, lights) = details
        // A false recall forwards null instead of building a model.
        val model =
            if (!recall) null
            else viewModel.sceneDetailModelFactory.create(scene, lights, "")
        collector.emit(model)
    }
}
