/*
 * Contract for mapping class descriptors to strings, signatures and generic values of T, mapping
 * types, finding a common supertype of several types, and writing a type for a descriptor.
 */
package teldeza;

import java.util.Collection;

public interface TypeMapper<T> {
    boolean isRawType();

    Type commonSupertype(Collection<Type> collection);

    String mapToString(zp0 classDescriptor);

    T mapToGeneric(zp0 classDescriptor);

    Type mapToType(Type type);

    String mapToSignature(zp0 classDescriptor);

    void writeType(Type type, zp0 classDescriptor);
}
