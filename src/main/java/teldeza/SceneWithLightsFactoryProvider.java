package teldeza;

public final class SceneWithLightsFactoryProvider implements Provider2
{
    public final ValueProvider<SceneLightsSource> sourceProvider;
    
    public SceneWithLightsFactoryProvider(final ValueProvider<SceneLightsSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
    
    @Override
    public Object get() {
        final SceneLightsSource source = this.sourceProvider.get();
        return new SceneWithLightsFactory(source);
    }
}
