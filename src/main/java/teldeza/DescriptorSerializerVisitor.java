/*
 * Picks a serializer object for a descriptor by visiting it. visitConstructor, visitFunction,
 * visitProperty and visitTypeAlias all return a ConstructorSerializer. visitType returns one of
 * six property implementations, chosen by mutability and by how many accessors are present. The
 * remaining visit methods return null. Each method that builds a serializer requires Unit as its
 * visit data and checks both the data and the descriptor for null. Every serializer it creates
 * shares the container given to the constructor.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class DescriptorSerializerVisitor implements KotlinMetadataVisitor {
    public final SerializerContext container;

    public DescriptorSerializerVisitor(SerializerContext container) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.container = container;
    }

    @Override
    public Object visitClass(ClassDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitConstructor(CallableDescriptor2 descriptor, Object obj) {
        // The cast throws ClassCastException for any data that is not Unit, and the null check
        // after it rejects a null.
        Unit data = (Unit) obj;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(data, "data");
        return new ConstructorSerializer(this.container, descriptor);
    }

    @Override
    public Object visitFunction(TypeNode descriptor, Object obj) {
        // Functions go through the constructor path, so they get the same serializer type and the
        // same Unit check.
        return visitConstructor(descriptor, obj);
    }

    @Override
    public Object visitPackage(PackageDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitProperty(AccessorDescriptor descriptor, Object obj) {
        return visitConstructor(descriptor, obj);
    }

    @Override
    public Object visitTypeParameter(TypeParameterDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitType(VariableDescriptor descriptor, Object obj) {
        Unit data = (Unit) obj;
        Intrinsics.checkNotNullParameter(descriptor, "descriptor");
        Intrinsics.checkNotNullParameter(data, "data");
        // number of receivers/accessors present selects the matching implementation
        int i = (((PropertyImpl) descriptor).getter != null ? 1 : 0) + (((PropertyImpl) descriptor).setter != null ? 1 : 0);
        // The descriptor is cast to both PropertyImpl and PropertyFlags, so it must implement
        // both. For example, a val with only a getter gives i = 1 and a ValGetter, while a var
        // with a getter and a setter gives i = 2 and a VarGetterSetter.
        if (!((PropertyFlags) descriptor).isVar) {
            if (i == 0) {
                return new ValNoAccessors<>(this.container, descriptor);
            }
            if (i == 1) {
                return new ValGetter<>(this.container, descriptor);
            }
            if (i == 2) {
                return new ValGetterSetter<>(this.container, descriptor);
            }
        } else {
            if (i == 0) {
                return new VarNoAccessors<>(this.container, descriptor);
            }
            if (i == 1) {
                return new VarGetter<>(this.container, descriptor);
            }
            if (i == 2) {
                return new VarGetterSetter<>(this.container, descriptor);
            }
        }
        throw new PlatformError("Unsupported property: " + descriptor);
    }

    @Override
    public Object visitTypeAlias(TypeAliasDescriptor descriptor, Object obj) {
        return visitConstructor(descriptor, obj);
    }

    @Override
    public Object visitTypeProjection(PackageFragment packageFragment, Object obj) {
        return null;
    }

    @Override
    public Object visitValueParameter(Descriptor2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitVersionRequirement(ParameterDescriptor descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitAnnotation(SceneDescriptor2 descriptor, Object obj) {
        return null;
    }

    @Override
    public Object visitEnumEntry(EnumEntryDescriptor descriptor, Object obj) {
        return null;
    }
}
