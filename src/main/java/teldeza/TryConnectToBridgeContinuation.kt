/*
 * Marks the bridge search as Connecting, then asks the view model to connect to the bridge at the
 * given IP.
 */
package teldeza

class TryConnectToBridgeContinuation(
    private val viewModel: BridgesViewModel,
    private val bridgeIp: String
) {

    suspend fun invoke() {
        viewModel.searchState.setValue(BridgesViewModel.SearchState.Connecting)
        viewModel.connectToNewBridge(ConnectNewBridgeUseCase.Params(
            ip = bridgeIp
        ))
    }

}
