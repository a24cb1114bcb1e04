/*
 * Exposes a flow of state values of type T together with a coroutine dispatcher.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineDispatcher;

public interface TypedProvider<T> {
  Flow<T> getState();

  CoroutineDispatcher getEvents();
}
