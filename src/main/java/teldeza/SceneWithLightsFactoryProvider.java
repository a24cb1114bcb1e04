/*
 * Provider that, on each get call, takes an ImageStore from the injected provider and wraps it in
 * a new SceneWithLightsFactory.
 */
package teldeza;

import javax.inject.Provider;

public final class SceneWithLightsFactoryProvider implements Provider
{
    public final Provider<ImageStore> sourceProvider;
    
    public SceneWithLightsFactoryProvider(final Provider<ImageStore> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
    
    @Override
    public Object get() {
        final ImageStore source = this.sourceProvider.get();
        return new SceneWithLightsFactory(source);
    }
}
