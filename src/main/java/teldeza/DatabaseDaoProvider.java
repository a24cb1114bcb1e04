/*
 * Factory that pulls an AppDaoProvider from its value provider on each get() and returns that
 * database's BridgeAuthDao.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class DatabaseDaoProvider implements Provider2 {
    public final EmptyHolder module;
    public final ValueProvider<AppDaoProvider> dbProvider;

    public DatabaseDaoProvider(EmptyHolder module, ValueProvider<AppDaoProvider> dbProvider) {
        this.module = module;
        this.dbProvider = dbProvider;
    }

    @Override
    public Object get() {
        EmptyHolder module = this.module;
        AppDaoProvider db = dbProvider.get();
        // A null module, database or DAO throws here rather than being handed to the caller.
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(db, "db");
        BridgeAuthDao bridgeAuthDao = db.getBridgeAuthDao();
        Objects.requireNonNull(bridgeAuthDao, "Cannot return null from a non-@Nullable @Provides method");
        return bridgeAuthDao;
    }
}
