package teldeza

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

/**
 * A use case that does its work in its own scope: invoking it runs doWork there and returns when the
 * work is done. getState() emits once after each finished run, for observers on the main thread.
 */
abstract class SaveUseCase<P> : TypedProvider<Unit> {
    abstract val scope: kotlinx.coroutines.CoroutineScope

    private val finished = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    protected abstract suspend fun doWork(params: P)

    suspend operator fun invoke(params: P) {
        withContext(scope.coroutineContext) { doWork(params) }
        finished.emit(Unit)
    }

    override fun getState(): Flow<Unit> = finished

    override fun getEvents(): CoroutineDispatcher = Dispatchers.Main

    companion object {
        @JvmStatic
        suspend fun <P> executeUseCase(useCase: SaveUseCase<P>, params: P) = useCase(params)
    }
}
