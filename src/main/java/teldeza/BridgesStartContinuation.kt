/*
 * Stops the bridge search through the given fragment's view model when invoked.
 */
package teldeza

import com.jalbenix.fenlalia.home.bridges.BridgesFragment

class BridgesStartContinuation(
    private val fragment: BridgesFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.stopBridgeSearch()
    }
}
