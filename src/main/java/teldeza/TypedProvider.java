package teldeza;

import kotlinx.coroutines.flow.Flow;

/**
 * State is exposed as a Flow; events come through a dispatcher.
 */
public interface TypedProvider<T> {
  Flow<T> getState();

  CoroutineDispatcherBase getEvents();
}
