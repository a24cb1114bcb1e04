/*
 * Callable that inserts one bridge through the DAO's insertion adapter inside a database
 * transaction and returns the new row id as a Long.
 */
package teldeza;

import java.util.concurrent.Callable;

public class BridgeLoadCallable implements Callable {
  public final BridgeDaoImpl dao;
  public final Bridge bridge;

  public BridgeLoadCallable(BridgeDaoImpl dao, Bridge bridge) {
    this.dao = dao;
    this.bridge = bridge;
  }

  @Override
  public Object call() {
    this.dao.__db.beginTransaction();
    try {
      long id = this.dao.__insertionAdapterOfBridge.insertAndReturnId(this.bridge);
      this.dao.__db.setTransactionSuccessful();
      return Long.valueOf(id);
    } finally {
      this.dao.__db.endTransaction();
    }
  }
}
