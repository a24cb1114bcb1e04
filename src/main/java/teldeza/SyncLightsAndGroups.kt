/*
 * Syncs a bridge's lights, then its groups, through lazily obtained repositories and stops at the
 * first failure. A connection error maps to CONNECTION_FAILED, while API errors are logged by
 * description and turned into a return code.
 */
package teldeza

import kotlinx.coroutines.CoroutineScope
import dagger.Lazy
import kotlinx.coroutines.SupervisorJob

class SyncLightsAndGroups(
    private val lightRepository: Lazy<LightRepository>,
    private val groupRepository: Lazy<GroupLightRepository>,
    dispatchers: CoroutineDispatchers,
    private val logger: Logger3
) : ScopedUseCase<SyncLightsAndGroups.Params>() {

    data class Params(val bridgeId: Long)

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the scope's other work.
     */
    override val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    override suspend fun doWork(params: Params): ReturnCode {
        val lightResult = lightRepository.get()
            .syncLights(params.bridgeId)

        /**
         * Results other than the two error types fall through, so groups sync only after lights
         * succeed.
         */
        when(lightResult) {
            is ErrorResult -> return ReturnCode.CONNECTION_FAILED
            is ApiErrorResult -> {
                logger.error(lightResult.responseErrors.map { it.description }.toString())
                return lightResult.responseErrors.returnCode()
            }
        }


        val groupResult = groupRepository.get()
            .syncGroups(params.bridgeId)

        when(groupResult) {
            is ErrorResult -> return ReturnCode.CONNECTION_FAILED
            is ApiErrorResult -> {
                logger.error(groupResult.responseErrors.map { it.description }.toString())
                return groupResult.responseErrors.returnCode()
            }
        }

        return ReturnCode.SUCCESS
    }
}
