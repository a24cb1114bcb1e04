package teldeza

import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ToggleGroupForIdOnly(
    private val groupLightRepository: Provider<GroupLightRepository>,
    private val groupLightJoinRepository: Provider<GroupLightJoinRepository>,
    dispatchers: CoroutineDispatchers,
) {
    private val dispatcher: CoroutineDispatcher = dispatchers.defaultDispatcher

    data class Params(val groupId: Long, val source: EventSource)
    /**
     * setOn holds the state that was requested, not a state read back from the lights.
     */
    data class Result(val setOn: Boolean, val returnCodes: List<ReturnCode?>)

    /**
     * A group with no lights has no bridge to send to: nothing is sent and no return codes come back.
     */
    suspend operator fun invoke(params: Params): Result {
        val lightList = groupLightJoinRepository.get().groupLightJoinDao.getLightsByGroupId(params.groupId)
        if (lightList.isEmpty()) return Result(false, emptyList())
        /**
         * turnOn is true only when every light is off; a single lit light makes the whole group
         * turn off.
         */
        val turnOn =
            when {
                // If they're all off, turn them all on
                lightList.none { it.isOn } -> true

                // If any light is on, turn them all off
                else -> false
            }

        // Both cases toggle the group on the bridge of its first light
        return when (
            lightList
                .distinctBy { it.id }
                .size > 1
        ) {
            true ->
                groupLightRepository
                    .get()
                    .setPowerState(
                        lightList.first().bridgeId,
                        params.groupId,
                        turnOn,
                        params.source,
                    )

            false ->
                groupLightRepository
                    .get()
                    .setPowerState(
                        lightList.first().bridgeId,
                        params.groupId,
                        turnOn,
                        params.source,
                    )
        }.let { returnCodes ->
            Result(turnOn, returnCodes = returnCodes)
        }
    }
}
