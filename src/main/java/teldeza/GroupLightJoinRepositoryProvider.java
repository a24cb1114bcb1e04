/*
 * Creates a new GroupLightJoinRepository on each get call, reading the AppContext from the wrapped
 * provider at that moment.
 */
package teldeza;

import javax.inject.Provider;

public final class GroupLightJoinRepositoryProvider implements Provider {
    public final Provider<AppContext> provider;

    public GroupLightJoinRepositoryProvider(Provider<AppContext> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        AppContext appContext = this.provider.get();
        return new GroupLightJoinRepository(appContext);
    }
}
