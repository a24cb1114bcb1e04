/*
 * Wraps a java.lang.reflect.Field as JavaFieldInfo. It reports whether the field is an enum
 * constant, exposes the field as its member, and classifies its generic type into a primitive,
 * array, wildcard or class type wrapper.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class ReflectField extends ReflectElement implements JavaFieldInfo {
    public final Field field;

    public ReflectField(Field field) {
        Intrinsics.checkNotNullParameter(field, "member");
        this.field = field;
    }

    @Override
    public boolean isEnumEntry() {
        return this.field.isEnumConstant();
    }

    @Override
    public Member getMember() {
        return this.field;
    }

    @Override
    public boolean isSyntheticMember() {
        return false;
    }

    @Override
    public DataSourceMarker getType() {
        Type genericType = this.field.getGenericType();
        Intrinsics.checkNotNullExpressionValue(genericType, "member.genericType");
        Intrinsics.checkNotNullParameter(genericType, "type");
        // Primitive classes are checked first. Array classes and GenericArrayType map to
        // ReflectArrayType, wildcards to ReflectWildcard, and anything else, such as List<String>,
        // to ReflectClassType. Example: an int[] field is a Class that is an array, so it becomes
        // ReflectArrayType.
        boolean z = genericType instanceof Class;
        if (z) {
            Class<?> cls = (Class) genericType;
            if (cls.isPrimitive()) {
                return new ReflectPrimitive(cls);
            }
        }
        if ((genericType instanceof GenericArrayType) || (z && ((Class) genericType).isArray())) {
            return new ReflectArrayType(genericType);
        }
        return genericType instanceof WildcardType ? new ReflectWildcard((WildcardType) genericType) : new ReflectClassType(genericType);
    }
}
