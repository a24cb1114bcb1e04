/*
 * Saves a group with its lights on the IO dispatcher. It creates the group when its id is 0 and
 * updates it otherwise, and both paths return an id with a return code.
 */
package teldeza

import dagger.Lazy

class SaveGroup(val groupWithLightsRepository: Lazy<GroupLightRepository>, dispatchers: CoroutineDispatchers)
    : UseCase<SaveGroup.Params, Pair<Long?, ReturnCode>>(true) {

    override val dispatcher = dispatchers.io

    override suspend fun doWork(params: Params): Pair<Long?, ReturnCode> {
        // An id of 0 means the group has not been stored yet
        return if (params.group.group.groupId == 0L)
            groupWithLightsRepository.get().createGroup(params.group)
        else {
            // The existing id is read before the update so that the pair keeps it; group 42 yields
            // (42, update code).
            val localId = params.group.group.groupId
            val serverResult = groupWithLightsRepository.get().updateGroup(params.group)

            localId to serverResult
        }
    }
    data class Params(val group: GroupWithLights)
}
