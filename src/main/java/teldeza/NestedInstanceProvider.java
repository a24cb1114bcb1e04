/*
 * Provider that builds a new inner Instance of the held factory, passing null, on every get call.
 */
package teldeza;

import dagger.internal.Factory;
import javax.inject.Provider;

public class NestedInstanceProvider implements Provider {

    public final OwnerHolder.Factory factory;

    public NestedInstanceProvider(OwnerHolder.Factory factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        return this.factory.new Instance(null);
    }
}
