/*
 * Callable that inserts one scene through the DAO's insert adapter inside a database transaction
 * and returns the new row id as a Long.
 */
package teldeza;

import java.util.concurrent.Callable;

public class SceneLoadCallable implements Callable {
  public final SceneDao dao;
  public final SceneEntity scene;

  public SceneLoadCallable(SceneDao dao, SceneEntity scene) {
    this.dao = dao;
    this.scene = scene;
  }

  @Override
  public Object call() {
    this.dao.database.beginTransaction();
    try {
      long id = this.dao.insertAdapter.insertAndReturnId(this.scene);
      this.dao.database.setTransactionSuccessful();
      return Long.valueOf(id);
    } finally {
      // This runs on every path; if the insert throws, the transaction ends without being marked
      // successful and is rolled back.
      this.dao.database.endTransaction();
    }
  }
}
