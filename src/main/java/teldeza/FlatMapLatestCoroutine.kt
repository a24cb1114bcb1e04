package teldeza

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/** Like [flatMapLatest], but a null upstream value maps to a flow of a single null. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> Flow<T?>.flatMapLatestNullable(transform: suspend (value: T) -> Flow<R?>): Flow<R?> {
    // A new upstream value cancels the flow from the previous one. A null emits exactly one null.
    return flatMapLatest { value ->
        if (value == null) flowOf(null) else transform(value)
    }
}
