package teldeza

import dagger.Lazy

/** Sets the colour of single lights on their bridges; isTurningOn also stores them as on. */
class SetLightsColorUseCase(
    private val lightRepository: Lazy<LightRepository>,
    dispatchers: CoroutineDispatchers
) : UseCase<SetLightsColorUseCase.Params, List<ReturnCode?>>() {
    override val dispatcher = dispatchers.io

    override suspend fun doWork(params: Params) =
        lightRepository.get().setColor(params.lights, params.color, params.isTurningOn, params.allowFail)

    data class Params(val lights: List<Light>, val color: Int, val isTurningOn: Boolean, val allowFail: Boolean)
}
