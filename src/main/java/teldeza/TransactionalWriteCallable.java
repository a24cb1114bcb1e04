package teldeza;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class TransactionalWriteCallable implements Callable {

  public final SceneDao repository;

  public final SceneEntity entity;

  public TransactionalWriteCallable(SceneDao repository, SceneEntity entity) {
    this.repository = repository;
    this.entity = entity;
  }

  @Override
  public Object call() {
    // x runs only after a successful insert; s runs in every case, including when it throws.
    repository.__db.o();
    try {
      repository.__insertionAdapterOfSceneEntity.e(entity);
      repository.__db.x();
      return Unit.INSTANCE;
    } finally {
      repository.__db.s();
    }
  }
}
