/*
 * Kotlin function-reference object that takes a java.lang.reflect.Member and returns its
 * isSynthetic() result as a boxed Boolean. This lets it be passed wherever a Function1 predicate
 * is expected. The name, owner and JVM signature overrides let Kotlin reflection describe the
 * reference.
 */
package teldeza;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KDeclarationContainer;
import kotlin.jvm.internal.Reflection;
import java.lang.reflect.Member;

// Function reference to Member::isSynthetic
public final class SyntheticMemberFilter extends FunctionReference implements Function1 {

    /**
     * One shared instance is enough because the object holds no state.
     */
    public static final SyntheticMemberFilter INSTANCE = new SyntheticMemberFilter();

    public SyntheticMemberFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-Member argument throws ClassCastException here. A null argument passes the cast
        // and then fails the not-null check on the next line.
        Member member = (Member) o;
        Intrinsics.checkNotNullParameter(member, "p0");
        return member.isSynthetic();
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(Member.class);
    }

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }
}
