/*
 * Exposes the flow of all lights from the light repository as a use case that takes Unit as its
 * parameter. It reports the io dispatcher as the one to run on.
 */
package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;

public final class HueLightUseCase extends UseCase {
  public final LightRepository repository;

  public final CoroutineDispatcher dispatcher;

  public HueLightUseCase(LightRepository hueLightRepository,
      CoroutineDispatchers dispatchers) {
    Intrinsics.checkNotNullParameter(hueLightRepository, "hueLightRepository");
    Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
    repository = hueLightRepository;
    dispatcher = dispatchers.io;
  }

  @Override
  public CoroutineDispatcher getDispatcher() {
    return dispatcher;
  }

  @Override
  public Flow execute(Object params) {
    // The cast throws ClassCastException for any argument that is not Unit. A null argument passes
    // the cast and then fails the null check.
    Intrinsics.checkNotNullParameter((Unit) params, "params");
    return repository.observeAllLights();
  }

}
