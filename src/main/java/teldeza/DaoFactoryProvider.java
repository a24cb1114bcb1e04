package teldeza;

import javax.inject.Provider;

public final class DaoFactoryProvider implements Provider {
    public final Provider<GroupDao> daoProvider;

    public DaoFactoryProvider(Provider<GroupDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public Object get() {
        // Builds a new HueIdLookup on every get, over the GroupDao provided at that moment.
        return new HueIdLookup(this.daoProvider.get());
    }
}
