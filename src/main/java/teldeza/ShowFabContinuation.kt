/*
 * Waits 200 ms, then calls m() on binding's speedDial when both are non-null.
 */
package teldeza

import com.jalbenix.fenlalia.home.bridges.BridgesFragment
import kotlinx.coroutines.delay

private suspend fun BridgesFragment.showFabContinuation() {
	delay(200)
	binding?.speedDial?.m()
}
