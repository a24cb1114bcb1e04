/*
 * Throttles inputs into a latest-value entity flow: values pass through a one-slot channel, sample
 * keeps at most one per period, and the result of transform is stored in a state flow.
 */
package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

abstract class ThrottlingWorkInteractor<P, T : Any>(private val scope: CoroutineScope, private val period: Long) :
    EntityProvider<T> {
 
    /**
     * Null until the first transform finishes; entity filters it out, so collectors receive
     * nothing before then.
     */
    private val state = MutableStateFlow<T?>(null)
    /**
     * Capacity 1, so emit suspends while an earlier value is still waiting.
     */
    private val inputChannel = Channel<P>(1)

    init {
        scope.launch {
            inputChannel.consumeAsFlow().sample(period).collect {
                state.value = transform(it)
            }
        }
    }
    
    suspend fun emit(value: P) {
        inputChannel.send(value)
    }

    override val entity: Flow<T>
        get() = state.filterNotNull()

    abstract suspend fun transform(value: P): T

}
