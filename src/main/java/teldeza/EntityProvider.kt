package teldeza

import kotlinx.coroutines.flow.Flow

/** Gives the results of an interactor as a flow. */
interface EntityProvider<T> {
    val entity: Flow<T>
}
