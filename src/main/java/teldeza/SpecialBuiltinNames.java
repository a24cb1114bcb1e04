/*
 * For a callable whose name is in ObjectScope.specialNames, returns the result of
 * OverrideUtils.firstOverridden with SpecialNameMapper as the matcher. For any other name it
 * returns null.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class SpecialBuiltinNames extends ObjectScope {
    public static final SpecialBuiltinNames INSTANCE = new SpecialBuiltinNames();

    public static final CallableDescriptor2 getSpecialBuiltinOverride(CallableDescriptor2 functionDescriptor) {
        Intrinsics.checkNotNullParameter(functionDescriptor, "functionDescriptor");
        DescriptorName name = functionDescriptor.getName();
        Intrinsics.checkNotNullExpressionValue(name, "functionDescriptor.name");
        // Names outside specialNames return null without any override search.
        if (!INSTANCE.isSpecialName(name)) {
            return null;
        }
        return (CallableDescriptor2) OverrideUtils.firstOverridden(
                functionDescriptor,
                false,
                SpecialNameMapper.INSTANCE,
                1);
    }

    public final boolean isSpecialName(DescriptorName name) {
        Intrinsics.checkNotNullParameter(name, "<this>");
        // Membership is decided by the shared ObjectScope.specialNames collection.
        return ObjectScope.specialNames.contains(name);
    }
}
