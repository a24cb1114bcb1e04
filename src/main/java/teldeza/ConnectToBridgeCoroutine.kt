package teldeza

internal suspend fun BridgeRepository.connectToBridgeCoroutine(
    bridgeId: Long,
    retryOnFailure: Boolean,
    retryDelay: Int
) {
    // Throws if no bridge is stored under bridgeId.
    val bridge = localBridgeAuthStore.bridgeDao.getBridge(bridgeId)!!
    if (bridge.username == null) {
        if (retryOnFailure) {
            // Connecting starts only when retries are allowed, using 60 rather than retryDelay.
            startConnecting(bridgeId, bridge, 60)
        }
    } else if (prefManager.hasSession()) {
        connectionManager.putEntry(bridgeId, ConnectionState2.CONNECTED)
    } else {
        connectToBridge(bridgeId, retryDelay)
    }
}
