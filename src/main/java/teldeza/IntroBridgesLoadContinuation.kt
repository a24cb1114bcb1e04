/*
 * Private suspend extension that calls searchBridges on the IntroBridgesFragment's viewModel.
 */
package teldeza

import com.jalbenix.fenlalia.intro.IntroBridgesFragment

private suspend fun IntroBridgesFragment.introBridgesLoad() {
	viewModel.searchBridges()
}
