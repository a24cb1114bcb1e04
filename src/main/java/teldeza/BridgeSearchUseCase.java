/*
 * Runs a bridge sync as a SaveUseCase job. doWork casts its argument to Params and passes the
 * detect flag and the search duration to the repository's syncBridges. The repository comes from a
 * dagger Lazy, fetched with get only inside doWork. Work runs in a scope owned by this use case,
 * which getScope exposes.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import dagger.Lazy;

public final class BridgeSearchUseCase extends SaveUseCase {
  public final Lazy<BridgeRepository> bridgeRepository;

  public final CoroutineScope scope;

  public static final class Params {
    public final boolean detectNewBridges;

    public final long searchFor;

    public Params(boolean detectNewBridges, long searchFor, int mask) {
      super();
      // Bit 2 of mask marks searchFor as not given, so it falls back to 20000. For example, mask 2
      // with searchFor 0 stores 20000, while mask 0 keeps the value passed.
      if ((mask & 2) != 0)
        searchFor = 20000L;
      this.detectNewBridges = detectNewBridges;
      this.searchFor = searchFor;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true;
      if (!(other instanceof Params))
        return false;
      Params that = (Params)other;
      if (this.detectNewBridges != that.detectNewBridges)
        return false;
      return searchFor == that.searchFor;
    }

    @Override
    public int hashCode() {
      return (31 * (detectNewBridges ? 1 : 0)) +
          Long.hashCode(searchFor);
    }

    @Override
    public String toString() {
      return "Params(detectNewBridges=" + detectNewBridges + ", searchFor=" +
          searchFor + ')';
    }

  }

  public BridgeSearchUseCase(Lazy<BridgeRepository> bridgeRepository,
      CoroutineDispatchers dispatchers) {
    super();
    Intrinsics.checkNotNullParameter(bridgeRepository, "bridgeRepository");
    Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
    this.bridgeRepository = bridgeRepository;
    // A new Job with no parent, combined with the io dispatcher, so this scope's lifetime is
    // separate from any caller's scope.
    scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(dispatchers.io));
  }

  @Override
  public Object doWork(Object params_, Continuation $completion) {
    Params params = (Params)params_;
    Object result = bridgeRepository.get().syncBridges(params.detectNewBridges,
        params.searchFor, $completion);
    // When syncBridges suspends, the COROUTINE_SUSPENDED marker is passed up so the caller is
    // resumed later. Otherwise the result is discarded and Unit is returned.
    return ((result) == (CoroutineSingletons.COROUTINE_SUSPENDED) ? result :
        Unit.INSTANCE);
  }

  @Override
  public CoroutineScope getScope() {
    return scope;
  }
}
