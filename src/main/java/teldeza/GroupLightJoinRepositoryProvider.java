package teldeza;

public final class GroupLightJoinRepositoryProvider implements Provider2 {
    public final ValueProvider<AppContext> provider;

    public GroupLightJoinRepositoryProvider(ValueProvider<AppContext> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        // Reads the context on each call and builds a new repository; nothing is cached.
        AppContext appContext = this.provider.get();
        return new GroupLightJoinRepository(appContext);
    }
}
