/*
 * A scope that launches a block to run on the main thread, and only while its lifecycle is at
 * least STARTED.
 */
package teldeza

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.whenStateAtLeast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class LifecycleCoroutineScope : CoroutineScope {
    abstract val lifecycle: Lifecycle
    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job {
       return launch {
           // Main.immediate skips a redispatch when the caller is already on the main thread.
           withContext(Dispatchers.Main.immediate) {
               this@LifecycleCoroutineScope.lifecycle.whenStateAtLeast(Lifecycle.State.STARTED, block)
           }
       }
    }
}
