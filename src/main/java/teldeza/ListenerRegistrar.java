/*
 * Registers a listener for one class type together with the executor it is paired with.
 */
package teldeza;

import java.util.concurrent.Executor;

public interface ListenerRegistrar {
  <T> void addListener(Class<T> type, Executor executor, ListenerCallback<? super T> listener);
}
