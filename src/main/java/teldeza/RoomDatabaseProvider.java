package teldeza;

import dagger.internal.Factory;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;

public final class RoomDatabaseProvider implements Factory<TransactionRunner> {
  public final ValueProvider<FenlaLiaRoomDatabase> databaseProvider;

  public RoomDatabaseProvider(ValueProvider<FenlaLiaRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TransactionRunner get() {
    // Each call wraps the provided database in a new RoomTransactionRunner.
    FenlaLiaRoomDatabase database = databaseProvider.get();
    return new RoomTransactionRunner(database);
  }
}
