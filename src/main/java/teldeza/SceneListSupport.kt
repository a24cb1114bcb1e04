package teldeza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** A bridge or a light offered by a list's filter dialog. */
class FilterOption(id: Long, private val label: String, type: FilterType, active: Boolean) : AbstractEntity(id, active, type) {
    override fun getCount() = 0

    override fun getLabel() = label
}

/** The bridges as filter options; those among the saved filters are selected. */
class BridgeFilterProvider(private val bridgeDao: BaseDao) {
    suspend fun getBridgeFilterOptions(filters: List<BridgeElementFilter>): List<AbstractEntity> =
        bridgeDao.getAllSorted().map { bridge ->
            FilterOption(bridge.id, bridge.name ?: bridge.ip ?: "", FilterType.Bridges, filters.any { it.elementId == bridge.id })
        }
}

/** The scenes with their light states that pass the saved scene filters. */
class ObserveFilterableScenesWithLights(
    private val sceneWithLightsDao: BaseDao2,
    private val filterRepository: GroupRepository,
    dispatchers: CoroutineDispatchers
) : UseCase<Unit, List<SceneState>>() {
    override val dispatcher = dispatchers.io

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: Unit): Flow<List<SceneState>> = combine(
        sceneWithLightsDao.observeAll(),
        filterRepository.observeFilter(HueListType.Scenes),
        FilterScenesWithLightsCoroutine(this, null) as suspend (List<SceneState>, List<BridgeElementFilter>) -> List<SceneState>
    )
}

/** The rows of the scene lists: each scene with its stored thumbnail. */
class SceneWithLightsFactory(private val imageStore: ImageStore) {
    fun create(scene: SceneEntity): SceneThumbnailItem {
        imageStore.key = scene.thumbnailKey()
        return SceneThumbnailItem(scene.id, scene.hueId, scene.name ?: "", imageStore.bitmap, scene.sceneImageVersion, scene.position)
    }
}
