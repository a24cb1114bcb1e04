package teldeza

import kotlinx.coroutines.flow.Flow

/** The stored lights of the bridge that the editor has chosen. */
class LightsFlowUseCase(
    private val lightRepository: LightRepository,
    dispatchers: CoroutineDispatchers
) : UseCase<EditGroupEvent, List<LightEntity>>() {
    override val dispatcher = dispatchers.io

    override fun execute(params: EditGroupEvent): Flow<List<LightEntity>> = when (params) {
        is EditGroupEvent.TimestampChanged -> lightRepository.observeLights(params.bridgeId)
    }
}
