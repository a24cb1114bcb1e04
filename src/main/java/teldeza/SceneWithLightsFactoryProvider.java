package teldeza;

import javax.inject.Provider;

public final class SceneWithLightsFactoryProvider implements Provider
{
    public final Provider<SceneLightsSource> sourceProvider;
    
    public SceneWithLightsFactoryProvider(final Provider<SceneLightsSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
    
    @Override
    public Object get() {
        final SceneLightsSource source = this.sourceProvider.get();
        return new SceneWithLightsFactory(source);
    }
}
