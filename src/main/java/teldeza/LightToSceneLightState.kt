/*
 * Turns a scene id and a scene light into a record by copying the light's fields.
 */
package teldeza

class LightToSceneLightState(private val sceneLightStateDao: SceneLightStateDao) :
    BridgeMapper<LightToSceneLightState.Input, BridgeAuthRecord> {
    /**
     * The DAO looks up an existing row for this scene and light. When none is found, the id is 0.
     */
    override suspend fun map(from: Input): BridgeAuthRecord =
        BridgeAuthRecord(
            id = sceneLightStateDao.findId(
                from.sceneId,
                from.lightModel.id
            ) ?: 0,
            bridgeId = from.lightModel.bridgeIdentifier,
            lightId = from.lightModel.id,
            hueLightId = from.lightModel.hueId,
            sceneId = from.sceneId,
            brightness = from.lightModel.brightness,
            isOn = from.lightModel.isOn,
            color = from.lightModel.color
        )

    data class Input(
        val sceneId: Long,
        val lightModel: SceneLight
    )
}
