package teldeza;

import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class HueLightUseCase extends FlowUseCase {
  public final SceneRepository repository;

  public final CoroutineDispatcherBase dispatcher;

  public HueLightUseCase(SceneRepository hueLightRepository,
      CoroutineDispatchers dispatchers) {
    super();
    Intrinsics.checkNotNullParameter(hueLightRepository, "hueLightRepository");
    Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
    repository = hueLightRepository;
    // Work for this use case runs on the io dispatcher.
    dispatcher = dispatchers.io;
  }

  @Override
  public CoroutineDispatcherBase getDispatcher() {
    return dispatcher;
  }

  @Override
  public Flow createFlow(Object params) {
    // params must be Unit, or the cast throws ClassCastException. The flow comes straight from the
    // repository.
    Intrinsics.checkNotNullParameter((Unit) params, "params");
    return repository.observe();
  }

}
