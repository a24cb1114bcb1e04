package teldeza

/** The suspending call of HueTargetCommands, declared in Kotlin so that Kotlin callers can call it. */
interface SuspendHueTargetCommands {
    suspend fun applyCommands(hueTarget: SceneEntity, hueCommands: List<BridgeAuthRecord>)
}
