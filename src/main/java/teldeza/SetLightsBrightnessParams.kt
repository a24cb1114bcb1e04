/*
 * Runs the brightness change on the io dispatcher. The repository is fetched from its Lazy only
 * when the work runs.
 */
package teldeza

import dagger.Lazy

/** Sets the brightness of single lights on their bridges. */
class SetLightsBrightnessParams(
    private val lightRepository: Lazy<LightRepository>,
    dispatchers: CoroutineDispatchers
) : UseCase<SetLightsBrightnessParams.Params, List<ReturnCode?>>() {
    override val dispatcher = dispatchers.io

    /**
     * The params go to setBrightness as lights, brightness, saveState, source, which differs from
     * their order in Params.
     */
    override suspend fun doWork(params: Params) =
        lightRepository.get().setBrightness(params.lights, params.brightness, params.saveState, params.source)

    data class Params(val lights: List<Light>, val brightness: Int, val source: EventSource, val saveState: Boolean)
}
