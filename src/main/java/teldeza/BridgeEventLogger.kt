package teldeza

/** The app's analytics events (HueBridgeEventLogger sends them to Firebase Analytics). */
interface BridgeEventLogger {
    suspend fun logFirstBridgeConnected()
    suspend fun logMultipleBridgesConnected(bridgeCount: Int)
    suspend fun logIntroFinished(bridgeCount: Int)
    suspend fun logSkippedIntro(bridgeCount: Int)
    suspend fun logBridgesDiscovered(bridgeCount: Int)
    suspend fun logBridgesAdded(bridgeCount: Int)
    suspend fun logBrightnessEvent(brightness: Int, event: EventSource)
    suspend fun logGroupCreated()
    suspend fun logGroupUpdated()
    suspend fun logGroupDeleted()
    suspend fun logPowerEvent(isOn: Boolean, event: EventSource)
    suspend fun logSceneActivate(name: String)
    suspend fun logNotificationAction(action: String)
    suspend fun logTileAction(action: String)
    suspend fun logNotificationSwitchGroup(groupName: String)
    suspend fun logNotAllScenesRetrieved(bridgeVersion: String)
    suspend fun logReviewRequestShown(success: Boolean)
}
