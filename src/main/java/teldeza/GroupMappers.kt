package teldeza

import app.fenlalia.hueApi.domain.entities.group.HueGroup
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A group as the bridge reports it, (bridge id, (the bridge's group id, group)), to the group to
 * store and the bridge's ids of its lights.
 */
class GroupWithLightIdsMapper : BridgeMapper<Pair<Long, Pair<String, HueGroup>>, Pair<HueGroup2, List<String>>> {
    override suspend fun map(input: Pair<Long, Pair<String, HueGroup>>): Pair<HueGroup2, List<String>> {
        val (bridgeId, idWithGroup) = input
        val (hueId, group) = idWithGroup
        val entity = HueGroup2(0, hueId, bridgeId, group.name, ResourceType.fromValue(group.type),
            GroupClass.fromValue(group.roomClass), 0, group.stream?.active == true, false)
        return entity to (group.lights ?: emptyList())
    }
}

/** The scene's id on its bridge. */
class SceneIdLookup(private val sceneDao: SceneDao2) : BridgeMapper<Long, String?> {
    override suspend fun map(input: Long): String? = sceneDao.getHueIdById(input)
}

/** Calls block once no other call came within waitMillis. */
class Debouncer {
    private var job: Job? = null

    @Synchronized
    fun debounce(waitMillis: Long, dispatcher: CoroutineDispatcher, block: suspend () -> Unit) {
        job?.cancel()
        job = CoroutineScope(dispatcher).launch {
            delay(waitMillis)
            block()
        }
    }
}
