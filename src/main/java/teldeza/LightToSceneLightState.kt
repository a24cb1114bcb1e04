package teldeza

class LightToSceneLightState(private val sceneLightStateDao: SceneLightStateDao) :
    BridgeMapper<LightToSceneLightState.Input, BridgeAuthRecord> {
    /**
     * id is 0 when no state is stored yet for this scene and light.
     */
    override suspend fun map(from: Input): BridgeAuthRecord =
        BridgeAuthRecord(
            id = sceneLightStateDao.findId(
                from.sceneId,
                from.lightModel.id()
            ) ?: 0,
            authToken = from.lightModel.authToken(),
            lightId = from.lightModel.id(),
            label = from.lightModel.label(),
            sceneId = from.sceneId,
            refId = from.lightModel.refId(),
            mac = from.lightModel.mac(),
            ip = from.lightModel.ip()
        )

    data class Input(
        val sceneId: Long,
        val lightModel: LightItem
    )
}
