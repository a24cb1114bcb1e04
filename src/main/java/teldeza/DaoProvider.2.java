package teldeza;

import java.util.Objects;
import javax.inject.Provider;

public final class DaoProvider implements Provider {
  public final EmptyHolder holder;

  public final Provider<AppDaoProvider> db;

  public DaoProvider(EmptyHolder holder, Provider<AppDaoProvider> db) {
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
