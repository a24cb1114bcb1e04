/*
 * Picks how to connect to one bridge from its stored auth key and the offline-mode preference.
 */
package teldeza

internal suspend fun BridgeRepository.connectToBridgeCoroutine(
    bridgeId: Long,
    retryOnFailure: Boolean,
    retryDelay: Int
) {
    val auth = localBridgeAuthStore.bridgeAuthDao.getByBridgeId(bridgeId)
    if (auth?.key.isNullOrBlank()) {
        if (retryOnFailure) {
            // Retries with a fixed 60 rather than retryDelay.
            startConnecting(bridgeId, auth, 60)
        }
    } else if (prefManger.isOfflineMode()) {
        connectionManager.putEntry(bridgeId, ConnectionState2.CONNECTED)
    } else {
        connectToBridge(bridgeId, retryDelay)
    }
}
