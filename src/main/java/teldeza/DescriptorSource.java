/*
 * Exposes a single getter that returns a Descriptor for the implementing object.
 */
package teldeza;

public interface DescriptorSource {
    Descriptor getDescriptor();
}
