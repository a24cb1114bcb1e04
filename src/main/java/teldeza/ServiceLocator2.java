/*
 * Resolves instances through factories that getFactory and getSetFactory supply: getInstance
 * returns null when no factory exists, and getAllInstances returns the set its factory produces.
 */
package teldeza;

import dagger.internal.Factory;
import java.util.Set;

public abstract class ServiceLocator2 implements ServiceLocator {
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getInstance(Class<T> javaClass) {
        Factory factory = getFactory(javaClass);
        return factory == null ? null : (T) factory.get();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Set<T> getAllInstances(Class<T> javaClass) {
        return (Set) getSetFactory(javaClass).get();
    }
}
