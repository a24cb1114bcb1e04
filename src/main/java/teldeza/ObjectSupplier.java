/*
 * On each get, supplies a new inner Instance of the held OwnerHolder, built with a null argument.
 */
package teldeza;

import javax.inject.Provider;

public class ObjectSupplier implements Provider {
    public final OwnerHolder factory;

    public ObjectSupplier(OwnerHolder owner) {
        this.factory = owner;
    }

    @Override
    public Object get() {
        return factory.new Instance(null);
    }
}
