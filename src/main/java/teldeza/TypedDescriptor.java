/*
 * TypeNode that also exposes its dispatch receiver parameter.
 */
package teldeza;

public interface TypedDescriptor extends TypeNode {
    ReceiverParameter getDispatchReceiver();
}
