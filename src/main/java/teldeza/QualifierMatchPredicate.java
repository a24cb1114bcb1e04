/*
 * Shared two-argument predicate that returns a boxed Boolean telling whether an enum constant's
 * entry name, as a string, equals a qualifier applicability type's target name.
 */
package teldeza;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QualifierMatchPredicate extends Lambda implements Function2 {
    public static final QualifierMatchPredicate INSTANCE = new QualifierMatchPredicate();

    public QualifierMatchPredicate() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        EnumConstant constant = (EnumConstant) o;
        QualifierApplicabilityType type = (QualifierApplicabilityType) o1;
        // The casts run first, so an argument of the wrong type throws ClassCastException before
        // these checks. A null argument then fails the check with an exception.
        Intrinsics.checkNotNullParameter(constant, "$this$mapConstantToQualifierApplicabilityTypes");
        Intrinsics.checkNotNullParameter(type, "it");
        return Boolean.valueOf(Intrinsics.areEqual(constant.entry.asString(), type.getTargetName()));
    }
}
