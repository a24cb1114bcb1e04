/*
 * Saves a scene with its lights through a repository fetched from the provider at call time, on
 * the I/O dispatcher. It picks update, create or a general save by how many distinct bridges the
 * lights span.
 */
package teldeza

import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

class SaveSceneUseCase(
    private val sceneWithLightsRepository: Provider<SceneWithLightsRepository>,
    dispatchers: CoroutineDispatchers
) : UseCase<SaveSceneUseCase.Params, Pair<Long?, ReturnCode>>(true) {

    override suspend fun doWork(params: Params): Pair<Long?, ReturnCode> {

        val sceneWithLights = params.sceneWithLights
        // Keeps one identifier per distinct bridge; lights on bridges A, A, B give [A, B], and no
        // lights give an empty list, so both go to the general save.
        val lights = sceneWithLights.lights
            .groupBy { it.bridgeIdentifier }
            .mapNotNull { if (it.value.isNotEmpty()) it.value.first() else null }
            .map { it.bridgeIdentifier }
        val isNewScene = sceneWithLights.scene.id == 0L
        return if (lights.size == 1) {
            // An existing scene keeps its own id in the result pair; create returns its pair
            // directly.
            if (isNewScene.not()) {
                val id = sceneWithLights.scene.id
                val stage = sceneWithLightsRepository.get().update(lights.single(), sceneWithLights)
                Pair(id, stage)
            } else {
                sceneWithLightsRepository.get().create(lights.single(), sceneWithLights)
            }
        } else {
            sceneWithLightsRepository.get().save(sceneWithLights)
        }
    }

    override val dispatcher: CoroutineDispatcher = dispatchers.io

    data class Params(
        val sceneWithLights: SceneWithLights,
    )
}
