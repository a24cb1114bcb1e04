package teldeza;

import java.util.Objects;

public final class DaoProvider implements Provider2 {
  public final EmptyHolder holder;

  public final ValueProvider<AppDaoProvider> db;

  public DaoProvider(EmptyHolder holder, ValueProvider<AppDaoProvider> db) {
    this.holder = holder;
    this.db = db;
  }

  @Override
  public Object get() {
    EmptyHolder holder = this.holder;
    AppDaoProvider database = db.get();
    Objects.requireNonNull(holder);
    Intrinsics.checkNotNullParameter(database, "db");
    AppDao dao = database.appDao();
    Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
    return dao;
  }
}
