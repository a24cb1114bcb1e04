package teldeza

class SaveGroup(val groupWithLightsRepository: Lazy<GroupLightRepository>, dispatchers: CoroutineDispatchers)
    : BridgeRepository<SaveGroup.Params, Pair<Long, ReturnCode>>() {

    override val dispatcher = dispatchers.io

    /**
     * New groups return the insert result as it is. Existing groups keep their own id, paired with
     * the update's return code.
     */
    override suspend fun doWork(params: Params): Pair<Long, ReturnCode> {
        // An id of 0 means the group has not been stored yet
        return if (params.group.group.id == 0L)
            groupWithLightsRepository.get().insert(params.group)
        else {
            val localId = params.group.group.id
            val serverResult = groupWithLightsRepository.get().update(params.group)

            localId to serverResult
        }
    }
    data class Params(val group: GroupWithLights)
}
