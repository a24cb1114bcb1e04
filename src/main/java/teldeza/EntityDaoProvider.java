/*
 * Supplies the entity DAO. Each get call pulls the database from its value provider, checks that
 * the module and database are not null, and asks the database for entityDao. A null DAO throws
 * instead of being returned.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class EntityDaoProvider implements Provider2 {

  public final DatabaseModule module;
  public final ValueProvider<AppDaoProvider> dbProvider;

  public EntityDaoProvider(DatabaseModule module, ValueProvider<AppDaoProvider> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public Object get() {
    DatabaseModule module = this.module;
    AppDaoProvider db = dbProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(db, "db");
    EntityDao dao = db.entityDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
