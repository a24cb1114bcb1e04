/*
 * Extends Descriptor with dispatch and extension receivers and an original() of the same kind.
 */
package teldeza;

public interface ExtendedDescriptor extends Descriptor {
    DispatchReceiver getDispatchReceiver();

    ExtensionReceiver getExtensionReceiver();

    ExtendedDescriptor original();
}
