package teldeza

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** A use case whose work runs in its own scope, so a cancelled caller does not cut it short. */
abstract class ScopedUseCase<P> {
    abstract val scope: CoroutineScope

    protected abstract suspend fun doWork(params: P): ReturnCode

    suspend fun execute(params: P): ReturnCode = scope.async { doWork(params) }.await()
}
