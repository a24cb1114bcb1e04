/*
 * A Provider that, on each get call, fetches Android Resources from the wrapped provider and
 * returns a new ResourcesWrapper around them.
 */
package teldeza;

import android.content.res.Resources;
import javax.inject.Provider;

public final class LazyResourcesProvider implements Provider {
    public final Provider<Resources> lazyResources;

    public LazyResourcesProvider(Provider<Resources> moduleResources) {
        super();
        lazyResources = moduleResources;
    }

    @Override
    public ResourcesWrapper get() {
        Resources resources = lazyResources.get();
        
        return new ResourcesWrapper(resources);
    }
}
