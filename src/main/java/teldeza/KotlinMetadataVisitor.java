/*
 * Generic visitor over descriptors. Each method receives one kind of descriptor plus caller data
 * of type D and returns a result of type R, so an implementation supplies one handler per kind and
 * callers pick the method that matches the descriptor they hold.
 */
package teldeza;

public interface KotlinMetadataVisitor<R, D> {
    R visitClass(ClassDescriptor container, D members);

    R visitConstructor(CallableDescriptor2 data, D data2);

    R visitPackage(PackageDescriptor module, D value);

    R visitValueParameter(Descriptor2 attributeSet, D rawDirection);

    R visitProperty(PropertyDescriptor2 classLoader, D data);

    R visitType(TypeDescriptor context, D rawDirection);

    R visitTypeAlias(TypeAliasDescriptor constructor, D data);

    R visitTypeParameter(TypeParameterDescriptor callId, D data);

    R visitVersionRequirement(DescriptorKey type, D info);

    R visitFunction(TypeNode locale, D specifiedTypeKey);

    R visitAnnotation(SceneDescriptor2 annotation, D data);

    R visitEnumEntry(EnumEntryDescriptor scene, D data);

    R visitTypeProjection(PackageFragment type, D data);


}
