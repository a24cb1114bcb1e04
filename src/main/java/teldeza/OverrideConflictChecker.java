/*
 * Base strategy that sends both inheritance conflicts and override conflicts to one abstract
 * resolveConflict, after rejecting null arguments.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public abstract class OverrideConflictChecker extends OverrideStrategyBase {
    public abstract void resolveConflict(MemberDescriptor first, MemberDescriptor second);

    @Override
    public void inheritanceConflict(MemberDescriptor first, MemberDescriptor second) {
        Intrinsics.checkNotNullParameter(first, "first");
        Intrinsics.checkNotNullParameter(second, "second");
        resolveConflict(first, second);
    }

    @Override
    public void overrideConflict(MemberDescriptor fromSuper, MemberDescriptor fromCurrent) {
        Intrinsics.checkNotNullParameter(fromSuper, "fromSuper");
        Intrinsics.checkNotNullParameter(fromCurrent, "fromCurrent");
        // The super member goes first and the current one second, the same positions
        // inheritanceConflict uses for first and second.
        resolveConflict(fromSuper, fromCurrent);
    }
}
