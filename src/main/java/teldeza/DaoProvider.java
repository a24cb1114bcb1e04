package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

/**
 * Hands out one DAO of the app's database. DaoProvider.2 was a second copy of this factory under
 * other type names; its module and database types are the ones kept here.
 */
public final class DaoProvider implements Provider2 {
   public final DatabaseModule database;
   public final ValueProvider<AppDaoProvider> databaseProvider;

   public DaoProvider(DatabaseModule database, ValueProvider<AppDaoProvider> databaseProvider) {
      this.database = database;
      this.databaseProvider = databaseProvider;
   }

   @Override
   public Object get() {
      AppDaoProvider db = this.databaseProvider.get();
      Objects.requireNonNull(this.database);
      // A null Database is rejected before its DAO is requested.
      Intrinsics.checkNotNullParameter(db, "db");
      AppDao obj = db.appDao();
      // The DAO is fetched anew from the current Database on every call. A null DAO fails here
      // with a NullPointerException.
      Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
      return obj;
   }
}
