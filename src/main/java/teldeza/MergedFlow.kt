/*
 * Each inner flow from the outer flow gets its own coroutine in the producer scope, and a
 * semaphore caps how many run at once. All inner values are sent into the producer channel through
 * one SendingCollector. create lets fusion operators such as buffer or flowOn build a copy with a
 * new context or capacity while keeping flows and concurrency. produceImpl starts the producer
 * ATOMIC, so collectTo begins even if the scope is cancelled before the producer starts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package teldeza

import kotlinx.coroutines.InternalCoroutinesApi
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

/**
 * Merges the inner flows of [flows] concurrently, collecting at most [concurrency] of them at a time.
 */
internal class MergedFlow<T>(
    private val flows: Flow<Flow<T>>,
    private val concurrency: Int,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        MergedFlow(flows, concurrency, context, capacity, onBufferOverflow)

    override fun additionalToStringProps(): String = "concurrency=$concurrency"

    override suspend fun collectTo(scope: ProducerScope<T>) {
        // concurrency must be at least 1, because Semaphore rejects fewer permits.
        val semaphore = Semaphore(concurrency)
        val sendingCollector = SendingCollector(scope)
        val job = coroutineContext[Job]

        return flows.collect(object : FlowCollector<Flow<T>> {
            override suspend fun emit(value: Flow<T>) {
                // Ends the outer collection promptly once the producer is cancelled, instead of
                // waiting for a permit first.
                if (job != null && !job.isActive) throw job.getCancellationException()
                // Suspends the outer collection while the limit is reached. With concurrency 2, a
                // third inner flow waits until one of the first two finishes.
                semaphore.acquire()
                scope.launch {
                    try {
                        value.collect(sendingCollector)
                    }
                    finally {
                        semaphore.release()
                    }
                }
            }
        })
    }

    override fun produceImpl(scope: CoroutineScope): ReceiveChannel<T> =
        scope.produce(context, capacity, start = CoroutineStart.ATOMIC) { collectTo(this) }
}
