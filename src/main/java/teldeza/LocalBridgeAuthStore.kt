package teldeza

/**
 * The stored bridge_auth rows: one per bridge, synced against the bridges that discovery stores. A
 * stored row keeps its id and key; only useHttps follows the bridge's api version.
 */
class LocalBridgeAuthStore(
    val entityWriter: EntityWriter,
    val bridgeAuthDao: BridgeAuthDao,
    val transactionRunner: TransactionRunner,
    logger: Logger3
) {
    val itemSyncer = localSyncHandler(bridgeAuthDao, { auth: BridgeAuth -> auth.bridgeId },
        { found: BridgeAuth, stored: BridgeAuth? -> stored?.copy(useHttps = found.useHttps) ?: found }, logger)

    suspend fun store(bridges: List<Bridge>) {
        BridgeAuthSyncCoroutine(this, bridges).invokeSuspend()
    }
}
