/*
 * Predicate over declaration descriptors, shared through INSTANCE, that returns true only for
 * function-like descriptors whose name appears in ObjectScope.SPECIAL_NAMES.
 */
package teldeza;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GroupEventFilter extends Lambda implements Function1 {

    public static final GroupEventFilter INSTANCE;

    @Override
    public Object invoke(Object obj) {
        DeclarationDescriptor declarationdescriptor = (DeclarationDescriptor)obj;
        boolean flag;
        // Both conditions must hold, so any other descriptor kind yields false even when its name
        // matches.
        if(declarationdescriptor instanceof FunctionLikeDescriptor && CollectionsKt.contains(ObjectScope.SPECIAL_NAMES, DescriptorUtils.getName(declarationdescriptor)))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        return Boolean.valueOf(flag);
    }

    static 
    {
        INSTANCE = new GroupEventFilter();
    }

    public GroupEventFilter()
    {
        super(1);
    }
}
