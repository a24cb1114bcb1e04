/*
 * Dagger factory for TransactionRunner: each get wraps the database from its provider in a new
 * RoomTransactionRunner, so this class never reuses a runner.
 */
package teldeza;

import dagger.internal.Factory;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;
import javax.inject.Provider;

public final class RoomDatabaseProvider implements Factory<TransactionRunner> {
  public final Provider<FenlaLiaRoomDatabase> databaseProvider;

  public RoomDatabaseProvider(Provider<FenlaLiaRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionRunner get() {
    FenlaLiaRoomDatabase database = databaseProvider.get();
    return new RoomTransactionRunner(database);
  }
}
