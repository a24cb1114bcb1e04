/*
 * Inserts one filter entity inside a database transaction; if insert throws, the transaction ends
 * without being marked successful, so the insert is rolled back.
 */
package teldeza;

import kotlin.Unit;
import java.util.concurrent.Callable;

public class TransactionalInsertCallable implements Callable {

  public final BridgeElementFilterDaoImpl repository;

  public final BridgeElementFilter entity;

  public TransactionalInsertCallable(BridgeElementFilterDaoImpl repository,
      BridgeElementFilter entity) {
    this.repository = repository;
    this.entity = entity;
  }

  @Override
  public Object call() {
    repository.database.beginTransaction();
    try {
      repository.insertionAdapter.insert(entity);
      repository.database.setTransactionSuccessful();
      // Unit.INSTANCE is Kotlin's no-value result.
      return Unit.INSTANCE;
    } finally {
      repository.database.endTransaction();
    }
  }
}
