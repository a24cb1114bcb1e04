/*
 * On each get call, takes Resources from the injected provider and wraps it in a new
 * ResourcesHolder.
 */
package teldeza;

import android.content.res.Resources;
import javax.inject.Provider;

public final class ResourcesProviderFactory implements ObjectFactory {
    public final Provider<Resources> resourcesProvider;

    public ResourcesProviderFactory(Provider<Resources> valueProvider) {
        this.resourcesProvider = valueProvider;
    }

    @Override
    public Object get() {
        Resources resources = resourcesProvider.get();
        return new ResourcesHolder(resources);
    }
}
