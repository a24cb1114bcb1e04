/*
 * Abstract descriptor with a kind, label, parent and a match test over overload descriptors and
 * callable info; its text form is its kind's display name.
 */
package teldeza;

public abstract class ChoiceDescriptor  {
    abstract public DescriptorKind getType();
    abstract public boolean matches(BaseDescriptor overloadBase, DerivedDescriptor overloadDerived, CallableInfo ic);
    abstract public String getLabel();
    abstract public ChoiceDescriptor getParent();

    @Override
    public final String toString() {
        DescriptorKind kind = getType();
        return kind.getDisplayName();
    }
}
