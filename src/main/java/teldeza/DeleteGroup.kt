/*
 * Deletes a group by id on the io dispatcher and returns the repository's return code along with
 * the caller's group name.
 */
package teldeza

import javax.inject.Provider

class DeleteGroup(
    private val groupLightRepository: Provider<GroupLightRepository>,
    dispatchers: CoroutineDispatchers
) : UseCase<DeleteGroup.Params, DeleteGroup.Result>(
    isWrite = true
) {
    override val dispatcher = dispatchers.io

    override suspend fun doWork(params: Params): Result {
        // The repository is fetched from the Provider on every call, and groupName is passed
        // through unchanged.
        return Result(
            returnCode = groupLightRepository.get().deleteGroup(params.groupId),
            groupName = params.groupName
        )
    }

    data class Params(val groupId: Long, val groupName: String)
    data class Result(val returnCode: ReturnCode, val groupName: String?)
}
