package teldeza

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatchers handed to everything that launches coroutines; tests pass their own. */
class CoroutineDispatchers(
    @JvmField val io: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val main: CoroutineDispatcher = Dispatchers.Main,
    @JvmField val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
)
