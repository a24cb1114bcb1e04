package teldeza;

public final class RepositoryProvider implements vk0 {
    public final Fk0<HueLightUseCase> repositoryProvider;

    public RepositoryProvider(Fk0<HueLightUseCase> valueProvider) {
        this.repositoryProvider = valueProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new view model from the provider's current value.
        return new ChooseLightsViewModel(this.repositoryProvider.get());
    }
}
