package teldeza

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executor
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.resume

class ScopeLauncher(
    val continuation: CancellableContinuation<ContinuationInterceptor>,
    executor: Executor,
    val job: Job
) : Runnable {

    override fun run() {
        // Hands this thread's interceptor to the waiting continuation, then blocks the thread until the job finishes.
        runBlocking {
            // runBlocking always puts an event loop in its context, so this is never null.
            val interceptor = coroutineContext[ContinuationInterceptor]!!
            continuation.resume(interceptor)
            // The thread keeps serving that interceptor until the job completes.
            job.join()
        }
    }
}
