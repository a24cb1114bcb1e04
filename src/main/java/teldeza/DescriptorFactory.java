package teldeza;

/**
 * Builds a descriptor of type T for the given class identifier.
 */
public interface DescriptorFactory<T extends Descriptor> {
   T createDescriptor(ClassIdentifier classIdentifier);
}
