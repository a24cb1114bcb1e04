/*
 * Builds a new HueIdLookup on each get, from the GroupDao the wrapped provider returns at that
 * moment.
 */
package teldeza;

public final class DaoFactoryProvider implements Provider2 {
    public final ValueProvider<GroupDao> daoProvider;

    public DaoFactoryProvider(ValueProvider<GroupDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public Object get() {
        return new HueIdLookup(this.daoProvider.get());
    }
}
