package teldeza

/**
 * Searches the network for the stored bridges again, for example after a bridge stopped answering
 * at its address. The bridge search use case (BridgeSearchUseCase) is meant to provide it.
 */
fun interface BridgeSearch {
    suspend fun searchBridges(detectNewBridges: Boolean)
}
