/*
 * Provides a new inner Instance of the stored module on every get, passing null to its
 * constructor.
 */
package teldeza;

import dagger.Module;
import javax.inject.Provider;

public class FactoryProvider implements Provider {

    public final OwnerHolder.Module module;

    public FactoryProvider(OwnerHolder.Module module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return module.new Instance(null);
    }

}
