/*
 * Supplies the Android Context held by an AppModule as a dependency, reading the module's field on
 * every provide call and failing with a NullPointerException when it is null.
 */
package teldeza;

import android.content.Context;

import java.util.Objects;

public final class ContextProvider implements DependencyProvider<Context> {

    public final AppModule module;

    public ContextProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Context provide() {
        Context context = this.module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
