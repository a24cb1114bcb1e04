package teldeza;

import android.content.res.Resources;

/**
 * Returns a new ResourcesWrapper on every get(), taking the current Resources from the provider
 * each time.
 */
public final class LazyResourcesProvider implements Provider2 {
    public final ValueProvider<Resources> lazyResources;

    public LazyResourcesProvider(ValueProvider<Resources> moduleResources) {
        super();
        lazyResources = moduleResources;
    }

    @Override
    public ResourcesWrapper get() {
        Resources resources = lazyResources.get();
        
        return new ResourcesWrapper(resources);
    }
}
