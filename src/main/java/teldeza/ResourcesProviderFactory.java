package teldeza;

import android.content.res.Resources;

/**
 * Every get() wraps the provider's current Resources in a new ResourcesHolder.
 */
public final class ResourcesProviderFactory implements ObjectFactory {
    public final ValueProvider<Resources> resourcesProvider;

    public ResourcesProviderFactory(ValueProvider<Resources> valueProvider) {
        this.resourcesProvider = valueProvider;
    }

    @Override
    public Object get() {
        Resources resources = resourcesProvider.get();
        return new ResourcesHolder(resources);
    }
}
