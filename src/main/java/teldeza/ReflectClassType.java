/*
 * Describes a Java class found by reflection. getSource picks a source wrapper by the kind of
 * class it holds, tested in a fixed order.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.WildcardType;

public final class ReflectClassType extends NamedDeclaration implements NamedDescriptor {
    public final Class<?> klass;

    public ReflectClassType(ArgumentKey argumentKey, Class<?> cls) {
        super(argumentKey);
        Intrinsics.checkNotNullParameter(cls, "klass");
        this.klass = cls;
    }

    @Override
    public DataSourceMarker getSource() {
        Class<?> type = this.klass;
        Intrinsics.checkNotNullParameter(type, "type");
        // The primitive check comes first, so int.class becomes a PrimitiveTypeSource.
        if (type.isPrimitive()) {
            return new PrimitiveTypeSource(type);
        }
        if ((Object) type instanceof GenericArrayType) {
            return new ArrayTypeSource(type);
        }
        if ((Object) type instanceof WildcardType) {
            return new WildcardTypeSource((WildcardType) (Object) type);
        }
        // String.class reaches ClassTypeSource here, while int[].class, which is not primitive,
        // falls through to ArrayTypeSource.
        if (!type.isArray()) {
            return new ClassTypeSource(type);
        }
        return new ArrayTypeSource(type);
    }
}
