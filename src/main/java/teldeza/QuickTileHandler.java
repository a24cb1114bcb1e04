/*
 * Use case that watches one quick tile together with its actions, looked up by the service id
 * carried in Params. execute hands back the DAO's Flow directly, with no mapping or caching in
 * between. Params wraps that non-null id and gives it value equality.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import kotlinx.coroutines.CoroutineDispatcher;

public final class QuickTileHandler extends UseCase<QuickTileHandler.Params, QuickTileWithActions> {
  public final CoroutineDispatcher dispatcher;
  public final QuickTileStore quickTileStore;

  public QuickTileHandler(QuickTileStore quickTileStore, CoroutineDispatchers dispatchers) {
    Intrinsics.checkNotNullParameter(quickTileStore, "quickTileStore");
    Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
    this.quickTileStore = quickTileStore;
    // Only the io dispatcher is kept from CoroutineDispatchers, and getDispatcher returns it.
    this.dispatcher = dispatchers.io;
  }

  @Override
  public CoroutineDispatcher getDispatcher() {
    return dispatcher;
  }

  @Override
  public Flow<QuickTileWithActions> execute(Params params) {
    Intrinsics.checkNotNullParameter(params, "params");
    QuickTileStore store = quickTileStore;
    String id = params.serviceId;
    Objects.requireNonNull(store);
    Intrinsics.checkNotNullParameter(id, "quickTileId");
    // The lookup key is the serviceId exactly as given in Params, passed to the DAO under the name
    // quickTileId.
    return store.quickTileDao.observeWithActionsByQuickTileId(id);
  }

  public static final class Params {
    public final String serviceId;

    /**
     * A null serviceId is rejected at construction, so hashCode and execute can use it
     * without extra null handling.
     */
    public Params(String serviceId) {
      Intrinsics.checkNotNullParameter(serviceId, "serviceId");
      this.serviceId = serviceId;
    }

    /**
     * Equality and hash use only serviceId, so two Params for the same tile are interchangeable,
     * for example as map keys.
     */
    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof Params)) {
        return false;
      }
      Params params = (Params) obj;
      return Intrinsics.areEqual(this.serviceId, params.serviceId);
    }

    @Override
    public int hashCode() {
      return this.serviceId.hashCode();
    }

    @Override
    public String toString() {
      StringBuilder builder = DataBindingStrings.startBuilder("Params(serviceId=");
      builder.append(this.serviceId);
      builder.append(')');
      return builder.toString();
    }
  }
}
