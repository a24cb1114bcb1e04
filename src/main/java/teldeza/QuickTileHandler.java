package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;
import kotlinx.coroutines.CoroutineDispatcher;

public final class QuickTileHandler extends FlowUseCase {
  public final CoroutineDispatcher dispatcher;
  public final BridgeConfig quickTileStore;

  /**
   * The dispatcher is fixed to dispatchers.io at construction and never changes afterwards.
   */
  public QuickTileHandler(BridgeConfig quickTileStore, CoroutineDispatchers dispatchers) {
    Intrinsics.checkNotNullParameter(quickTileStore, "quickTileStore");
    Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
    this.quickTileStore = quickTileStore;
    this.dispatcher = dispatchers.io;
  }

  @Override
  public CoroutineDispatcher getDispatcher() {
    return dispatcher;
  }

  @Override
  public Flow fetchQuickTile(Object o) {
    // A parameter that is not Params throws ClassCastException before any check runs.
    Params params = (Params) o;
    Intrinsics.checkNotNullParameter(params, "params");
    BridgeConfig store = quickTileStore;
    String id = params.serviceId;
    Objects.requireNonNull(store);
    Intrinsics.checkNotNullParameter(id, "quickTileId");
    // The DAO's flow is returned as is, with no mapping or dispatcher switch applied here.
    return store.quickTileDao.observeByQuickTileId(id);
  }

  public static final class Params {
    public final String serviceId;

    /**
     * A null serviceId is rejected at construction, so hashCode and fetchQuickTile can use it
     * without extra null handling.
     */
    public Params(String serviceId) {
      Intrinsics.checkNotNullParameter(serviceId, "serviceId");
      this.serviceId = serviceId;
    }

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
      StringBuilder builder = new StringBuilder().append("Params(serviceId=");
      builder.append(this.serviceId);
      builder.append(')');
      return builder.toString();
    }
  }
}
