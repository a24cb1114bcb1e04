/*
 * Runs as a coroutine body that holds a fragment and a LightGroup. create copies both into a fresh
 * instance bound to the given completion. invoke builds that instance and runs it at once.
 * invokeSuspend does all the work in one pass without suspending.
 */
package teldeza;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.fenlalia.groupDetail.scenes.GroupScenesFragment;

import java.util.ArrayList;

/**
 * Passes the ids of the group's lights to the scenes view model.
 */
@DebugMetadata(c = "app.fenlalia.groupDetail.scenes.GroupScenesFragment$onViewCreated$1$1", f = "GroupScenesFragment.kt", l = {}, m = "invokeSuspend")
public final class SyncLightIdsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GroupScenesFragment fragment;
    public final LightGroup params;

	@Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create makes a new instance so that every run keeps separate state. The value
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new SyncLightIdsCoroutine(fragment, params, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SyncLightIdsCoroutine) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resumption result is rethrown here, before any fragment state is read.
        ResultKt.throwOnFailure(object);
        GroupScenesViewModel viewModel = fragment.getViewModel();
        long createdTime = params.createdTime;
        Iterable lights = params.lights;
        // The list is presized to the number of lights, or to 10 when lights is not a Collection.
        ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lights, 10));
        for (LightItemModel light : (Iterable<LightItemModel>) lights) {
            // Each entry is the light's getGroupName() value, in the order of params.lights.
            arrayList.add(light.getGroupName());
        }
        Intrinsics.checkNotNullParameter(arrayList, "lightIds");
        // createdTime and the collected names travel together in one Params to the view model's
        // fetch-scenes use case.
        viewModel.getFetchScenesUseCase().run(new StopLightsInteractor.Params(createdTime, arrayList));
		
        return Unit.INSTANCE;
    }

    public SyncLightIdsCoroutine(GroupScenesFragment fragment, LightGroup params, Continuation<? super SyncLightIdsCoroutine> completion) {
        // Arity 2 matches the Function2 this lambda implements.
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.params = params;
    }
}
