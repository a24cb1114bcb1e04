/*
 * Launches a coroutine that passes the provider's state flow to block, returning without waiting
 * for it.
 */
package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun <State> CoroutineScope.launchObserve(provider: TypedProvider<State>, block: suspend (Flow<State>) -> Unit) {
    launch {
        block(provider.getState())
    }
}
