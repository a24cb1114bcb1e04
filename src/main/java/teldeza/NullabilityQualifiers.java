/*
 * Holds default qualifiers per QualifierTarget in an EnumMap. The map is stored as passed, so
 * changes its owner makes later are visible here.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.EnumMap;

public final class NullabilityQualifiers {
    public final EnumMap<QualifierTarget, QualifierDefaults> defaultQualifiers;

    public NullabilityQualifiers(EnumMap<QualifierTarget, QualifierDefaults> defaultQualifiers) {
        Intrinsics.checkNotNullParameter(defaultQualifiers, "defaultQualifiers");
        this.defaultQualifiers = defaultQualifiers;
    }
}
