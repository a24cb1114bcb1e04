/*
 * Applies the update adapter to one scene entity within a database transaction and returns
 * Kotlin's Unit.INSTANCE on success; exceptions from handle reach the caller.
 */
package teldeza;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class TransactionalWriteCallable implements Callable {

  /**
   * Supplies both the database and the update adapter used in call.
   */
  public final SceneDao repository;

  public final SceneEntity entity;

  public TransactionalWriteCallable(SceneDao repository, SceneEntity entity) {
    this.repository = repository;
    this.entity = entity;
  }

  @Override
  public Object call() {
    // The update commits only if handle returns; endTransaction runs in every case.
    repository.database.beginTransaction();
    try {
      repository.updateAdapter.handle(entity);
      repository.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      repository.database.endTransaction();
    }
  }
}
