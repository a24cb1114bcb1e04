package teldeza

import dagger.Lazy

/** Syncs the scenes of a bridge, with their light states, into the local store. */
class ScenesSyncer(
    private val sceneRepository: Lazy<SceneWithLightsRepository>,
    bridgeId: Long,
    private val forceSync: Boolean,
    syncBridges: Lazy<out BridgeSearch>,
    logger: Logger3
) : BaseHueSyncer(bridgeId, SyncType.SCENES, syncBridges, logger) {

    interface ScenesSyncerFactory {
        fun create(bridgeId: Long, forceSync: Boolean): ScenesSyncer
    }

    /** Like the light and group sync, a forced (demo) bridge reports success without a request. */
    override suspend fun attemptSync(): ReturnCode =
        if (forceSync) ReturnCode.SUCCESS else sceneRepository.get().syncScenesLights(bridgeId)

    override fun getMaxAttempts() = 10
}
