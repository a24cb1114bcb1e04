package teldeza

/** Draws and stores a scene's default picture from the states of its lights. */
interface SuspendHueTargetCommands {
    suspend fun applyCommands(hueTarget: SceneEntity, hueCommands: List<SceneLightState>)
}
