/*
 * Provider whose get() returns ProviderHolder.getInstance(), throwing NullPointerException when
 * the module or that instance is null.
 */
package teldeza;

import java.util.Objects;
import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public final AppModule module;

    public SingletonProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(this.module);
        ProviderHolder holder = ProviderHolder.getInstance();
        Objects.requireNonNull(holder, "Cannot return null from a non-@Nullable @Provides method");
        return holder;
    }
}
