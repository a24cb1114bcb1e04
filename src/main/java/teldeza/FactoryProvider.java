package teldeza;

import dagger.Module;

/**
 * Returns a new Instance of the module on every get call.
 */
public class FactoryProvider implements ValueProvider {

    public final OwnerHolder.Module module;

    public FactoryProvider(OwnerHolder.Module module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new Instance(null);
    }

}
