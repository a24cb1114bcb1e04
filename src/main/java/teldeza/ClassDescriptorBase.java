/*
 * Describes a class by its qualified name, its supertypes and the nested classes picked out by a
 * predicate over ArgumentKey.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import java.util.Collection;

public interface ClassDescriptorBase extends ClassifierDescriptor, DeclarationDescriptor {
    Collection<KotlinClassFile> findNestedClasses(Function1<? super ArgumentKey, Boolean> function1);

    FqName getFqName();

    Collection<ClassDescriptorBase> getSupertypes();
}
