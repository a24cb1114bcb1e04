package teldeza

import kotlinx.coroutines.withContext

class ToggleGroup(
    private val groupLightRepository: GroupLightRepository,
    dispatchers: CoroutineDispatchers
) {
    private val dispatcher = dispatchers.io

    /**
     * Sets the group on the bridge to the requested state; deciding that state from the group's
     * lights is ToggleGroupForIdOnly's work.
     */
    suspend operator fun invoke(request: Request): Result = withContext(dispatcher) {
        Result(request.setOn, groupLightRepository.setPowerState(request.bridgeId, request.groupId, request.setOn, request.source))
    }



    /**
     * Pairs the on/off state applied with the collected return codes.
     */
    data class Result(val setOn: Boolean, val returnCodes: List<ReturnCode?>)

    class Request(
        val bridgeId: Long,
        val groupId: Long,
        val setOn: Boolean,
        val source: EventSource
    )

}
