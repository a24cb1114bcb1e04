/*
 * Keeps a lazily resolved entry DAO. The dispatchers argument must be non-null but is not stored.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import dagger.Lazy;

public final class SettingsHolder {
    public final Lazy<EntryDao> repository;

    public SettingsHolder(Lazy<EntryDao> repository, CoroutineDispatchers dispatchers) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(dispatchers, "dispatchers");
        this.repository = repository;
    }
}
