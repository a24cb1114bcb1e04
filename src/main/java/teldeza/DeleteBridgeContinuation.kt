/*
 * Deletes one bridge by passing its id, as a one-item list, to the repository.
 */
package teldeza

suspend fun BridgeDetailViewModel.deleteBridge(bridgeHolder: BridgeItem) {
    bridgeRepository(
        DeleteBridges.Params(listOf(bridgeHolder.bridge.id)),
    )
}
