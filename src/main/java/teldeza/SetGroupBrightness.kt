/*
 * Sets a group's brightness through the group-light repository inside a throttling interactor,
 * logging each run and returning the requested brightness with the repository's return codes.
 */
package teldeza

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import javax.inject.Provider

/**
 * Work runs in its own Job scope on the background dispatcher, with a 600 ms throttle window
 * passed to ThrottlingWorkInteractor.
 */
class SetGroupBrightness constructor(
    val groupLightRepository: Provider<GroupLightRepository>,
    val logger: Provider<Logger3>,
    dispatchers: CoroutineDispatchers
) : ThrottlingWorkInteractor<SetGroupBrightness.Params, SetGroupBrightness.Result>(
    CoroutineScope(Job() + dispatchers.io),
    600,
) {

    /**
     * The same io dispatcher that the work scope runs on.
     */
    val events: CoroutineDispatcher = dispatchers.io

    /**
     * The base class calls this with the params; the result's codes are those that setBrightness
     * returns and may include nulls.
     */
    override suspend fun transform(params: Params): Result {
        logger.get().log("Executing work ${params.brightness}")
        return Result(
            params.brightness,
            groupLightRepository.get().setBrightness(params.bridgeId, params.groupId, params.brightness, params.setOn, params.source, params.throttle).ifEmpty { emptyList() }
        )
    }

    /**
     * setOn stays nullable when passed to the repository; throttle is also forwarded, apart from
     * the 600 ms window.
     */
    data class Params(
        val bridgeId: Long,
        val groupId: Long,
        val brightness: Int,
        val setOn: Boolean?,
        val source: EventSource,
        val throttle: Boolean,
    )

    data class Result(
        val brightness: Int,
        val returnCodes: List<ReturnCode?>,
    )
}
