package teldeza;

import dagger.internal.InstanceFactory;
import app.fenlalia.dataAndroid.FenlaLiaRoomDatabase;

public final class RoomDatabaseProvider implements InstanceFactory {
  public final ValueProvider<FenlaLiaRoomDatabase> databaseProvider;

  public RoomDatabaseProvider(ValueProvider<FenlaLiaRoomDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    // Each call wraps the provided database in a new RoomTransactionRunner.
    FenlaLiaRoomDatabase database = databaseProvider.get();
    return new RoomTransactionRunner(database);
  }
}
