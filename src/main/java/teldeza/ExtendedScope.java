/*
 * A CallableDescriptor2 whose newCopyBuilder is narrowed to build ExtendedScope instances.
 */
package teldeza;

public interface ExtendedScope extends CallableDescriptor2 {
    @Override
    public CallableDescriptor2.Builder<? extends ExtendedScope> newCopyBuilder();

}
