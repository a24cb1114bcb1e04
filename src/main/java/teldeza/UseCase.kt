package teldeza

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * A use case run on its dispatcher. A one-shot use case does its work in doWork and is invoked with
 * its params; an observing one gives a flow in execute: run(params) starts it, and getState()
 * follows the flow of the latest params.
 */
abstract class UseCase<P, R : Any> @JvmOverloads constructor(val isWrite: Boolean = false) : TypedProvider<R> {
    abstract val dispatcher: CoroutineDispatcher

    private val params = MutableSharedFlow<P>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    protected open suspend fun doWork(params: P): R = throw UnsupportedOperationException("No work for $this")

    protected open fun execute(params: P): Flow<R> = flow { emit(doWork(params)) }

    suspend operator fun invoke(params: P): R = withContext(dispatcher) { doWork(params) }

    fun run(params: P) {
        this.params.tryEmit(params)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getState(): Flow<R> = params.flatMapLatest { execute(it) }

    override fun getEvents(): CoroutineDispatcher = dispatcher
}
