/*
 * A three-argument suspend lambda that pairs a groups list and a lights list into one
 * GroupLightUseCase.GroupsAndAllLights value.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "app.fenlalia.domain.observers.ObserveFilterableGroups$createObservable$2", f = "ObserveFilterableGroups.kt", l = {}, m = "invokeSuspend")
public final class FilterableGroupsCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public FilterableGroupsCombiner(Continuation<? super FilterableGroupsCombiner> continuation) {
        super(3, null);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the failure carried by obj, if there is one, before building the result.
        ResultKt.throwOnFailure(obj);
        return new GroupLightUseCase.GroupsAndAllLights(null, null);
    }

    // Does the work directly, without creating a coroutine instance. It casts both inputs to List
    // without a type check, so a non-list argument throws ClassCastException, and wraps them as
    // given.
    @Override
    public Object invoke(Object groups, Object lights, Object continuation) {
        List groupList = (List) groups;
        List lightList = (List) lights;
        Continuation completion = (Continuation) continuation;
        if (completion != null) {
            completion.getContext();
        }
        ResultKt.throwOnFailure(Unit.INSTANCE);
        return new GroupLightUseCase.GroupsAndAllLights(groupList, lightList);
    }
}
