/*
 * Creates a new ChooseLightsViewModel on each get(), taking its one HueLightUseCase from the held
 * provider at the time of the call.
 */
package teldeza;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RepositoryProvider implements Factory {
    public final Provider<HueLightUseCase> repositoryProvider;

    public RepositoryProvider(Provider<HueLightUseCase> valueProvider) {
        this.repositoryProvider = valueProvider;
    }

    @Override
    public Object get() {
        return new ChooseLightsViewModel(this.repositoryProvider.get());
    }
}
