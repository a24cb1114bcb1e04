/*
 * Descriptor contract for a property that adds its type parameters and an isVar flag.
 */
package teldeza;

import java.util.List;

public interface PropertyDescriptor extends ExtendedDescriptor, VisibleDescriptor, ModalityDescriptor, Substitutable<PropertyDescriptor> {
    List<ParameterDescriptor> getTypeParameters();

    boolean isVar();
}
