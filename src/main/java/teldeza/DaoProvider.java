package teldeza;

import androidx.room.Database;
import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class DaoProvider implements Provider2 {
   public final DatabaseModule database;
   public final ValueProvider<Database> databaseProvider;

   public DaoProvider(DatabaseModule database, ValueProvider<Database> databaseProvider) {
      this.database = database;
      this.databaseProvider = databaseProvider;
   }

   @Override
   public Object get() {
      Database db = this.databaseProvider.get();
      // A null Database is rejected before its DAO is requested.
      Intrinsics.checkNotNullParameter(db, "db");
      Object obj = db.getDao();
      // The DAO is fetched anew from the current Database on every call. A null DAO fails here
      // with a NullPointerException.
      Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
      return obj;
   }
}
