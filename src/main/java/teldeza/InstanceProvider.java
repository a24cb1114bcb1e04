/*
 * Supplies a fixed Registrar through InstanceSource, returning the object given to the constructor
 * on each get.
 */
package teldeza;

public final class InstanceProvider implements InstanceSource {
    public final Registrar instance;

    public InstanceProvider(Registrar registrar) {
        instance = registrar;
    }

    @Override
    public final Object get() {
        return instance;
    }
}
