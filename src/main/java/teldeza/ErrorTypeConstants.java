/*
 * Creates two abstract interface class descriptors, each with one type parameter T, placed in the
 * error module under two different packages and class names. It also offers a check for whether a
 * name equals one of those class names. Both descriptors are built, configured and initialized in
 * the static initializer, so they are complete before any caller reads them.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public final class ErrorTypeConstants {
    public static final ClassDescriptorBuilder classErrorType;
    public static final ClassDescriptorBuilder classErrorTypeAlt;

    static {
        DescriptorModule module = ErrorTypes.getErrorModule();
        Intrinsics.checkNotNullExpressionValue(module, "getErrorModule()");
        ClassDescriptorBuilder descriptor = new ClassDescriptorBuilder(new PackageFragment(module, BuiltinNames.errorPackage), DeclarationKind.INTERFACE, false, false, BuiltinNames.errorClass.shortName(), SourceElement.DEFAULT, Storages.DEFAULT);
        Modality modality = Modality.ABSTRACT;
        if (!(modality != null)) {
            ClassDescriptorBuilder.reportNull(6);
            throw null;
        }
        descriptor.modality = modality;
        ChoiceDescriptor choice = ChoiceDescriptors.DEFAULT;
        if (!(choice != null)) {
            ClassDescriptorBuilder.reportNull(9);
            throw null;
        }
        descriptor.choice = choice;
        Objects.requireNonNull(Annotations.Companion);
        Annotations annotations = Annotations.Companion.EMPTY;
        TypeVariance variance = TypeVariance.IN_VARIANCE;
        // The single type parameter T uses in-variance at index 0; it is set before initialize(),
        // which is called last on each descriptor.
        descriptor.setTypeParameters(KotlinUtils.listOf(TypeParameters.create(descriptor, annotations, false, variance, ArgumentKey.identifier("T"), 0, Storages.DEFAULT)));
        descriptor.initialize();
        classErrorType = descriptor;
        DescriptorModule moduleAlt = ErrorTypes.getErrorModule();
        Intrinsics.checkNotNullExpressionValue(moduleAlt, "getErrorModule()");
        ClassDescriptorBuilder descriptorAlt = new ClassDescriptorBuilder(new PackageFragment(moduleAlt, BuiltinNames.errorPackageAlt), DeclarationKind.INTERFACE, false, false, BuiltinNames.errorClassAlt.shortName(), SourceElement.DEFAULT, Storages.DEFAULT);
        // The alternate descriptor reuses the same modality, choice, annotations and variance;
        // only its package and class name differ.
        descriptorAlt.modality = modality;
        descriptorAlt.choice = choice;
        descriptorAlt.setTypeParameters(KotlinUtils.listOf(TypeParameters.create(descriptorAlt, annotations, false, variance, ArgumentKey.identifier("T"), 0, Storages.DEFAULT)));
        descriptorAlt.initialize();
        classErrorTypeAlt = descriptorAlt;
    }

    public static final boolean matchesErrorClass(FqName fqName, boolean alternative) {
        // The flag chooses the name to compare: true tests errorClassAlt, false tests errorClass.
        return alternative ? Intrinsics.areEqual(fqName, BuiltinNames.errorClassAlt) : Intrinsics.areEqual(fqName, BuiltinNames.errorClass);
    }
}
