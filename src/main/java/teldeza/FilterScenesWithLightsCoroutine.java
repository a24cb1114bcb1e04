/*
 * Coroutine body that combines a list of scenes with a list of BridgeElementFilter values and
 * returns the scenes that pass. invoke builds a fresh instance bound to the same observer, stores
 * the two lists in its items and filters fields, and runs invokeSuspend at once, which reads them
 * back. An empty filter list lets every scene through. Otherwise the first filter's type ordinal
 * selects matching on record bridge ids (0), matching on record light ids (2) or no filtering (1),
 * and any other ordinal throws UnsupportedOperationException.
 */
package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "app.fenlalia.domain.observers.ObserveFilterableScenesWithLights$createObservable$1", f = "ObserveFilterableScenesWithLights.kt", l = {}, m = "invokeSuspend")
public final class FilterScenesWithLightsCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke just before invokeSuspend runs; holds the scene list.
    public Object items;
    // Set together with items; holds the filter list.
    public Object filters;
    public final ObserveFilterableScenesWithLights observer;

    public FilterScenesWithLightsCoroutine(ObserveFilterableScenesWithLights observeFilterableScenesWithLights, Continuation<? super FilterScenesWithLightsCoroutine> continuation) {
        super(3, (Continuation) continuation);
        this.observer = observeFilterableScenesWithLights;
    }

    @Override
    public Object invoke(Object items, Object filters, Object continuation) {
        List list = (List) items;
        List list2 = (List) filters;
        // A new instance per call keeps each pair of lists in its own fields instead of
        // overwriting this object's.
        FilterScenesWithLightsCoroutine observeFilterableScenesWithLights$createObservable$1 = new FilterScenesWithLightsCoroutine(this.observer, (Continuation) continuation);
        observeFilterableScenesWithLights$createObservable$1.items = list;
        observeFilterableScenesWithLights$createObservable$1.filters = list2;
        return observeFilterableScenesWithLights$createObservable$1.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the incoming result is a failure.
        ResultKt.throwOnFailure(o);
        Iterable list = (List) this.items;
        List elementFilters = (List) this.filters;
        Intrinsics.checkNotNullParameter(list, "items");
        Intrinsics.checkNotNullParameter(elementFilters, "filters");
        if (!elementFilters.isEmpty()) {
            // The type of the first filter decides how all filters are applied
            int ordinal = ((BridgeElementFilter) CollectionsKt.first(elementFilters)).type.ordinal();
            // Keeps a scene if any of its records has a bridge id among the filter element ids.
            // Example: filters 3 and 7 keep a scene whose records have bridge ids 1 and 7.
            if (ordinal == 0) {
                // The filter element ids are gathered once, so each record check is a lookup in
                // this list.
                ArrayList<Long> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elementFilters, 10));
                for (Object filter : elementFilters) {
                    list2.add(Long.valueOf(((BridgeElementFilter) filter).elementId));
                }
                ArrayList<Object> collection = new ArrayList<>();
                // A scene is added at most once, because the inner loop breaks on its first
                // matching record.
                for (Object next : list) {
                    for (BridgeAuthRecord record : ((SceneState) next).items) {
                        if (list2.contains(record.bridgeId)) {
                            collection.add(next);
                            break;
                        }
                    }
                }
                list = collection;
            } else if (ordinal == 2) {
                ArrayList<Object> list3 = new ArrayList<>();
                for (Object next2 : list) {
                    List<BridgeAuthRecord> records = ((SceneState) next2).items;
                    boolean any = false;
                    for (BridgeAuthRecord bridgeAuthRecord : records) {
                        boolean b2 = false;
                        for (Object filter : elementFilters) {
                            if (((BridgeElementFilter) filter).elementId == bridgeAuthRecord.lightId) {
                                b2 = true;
                                break;
                            }
                        }
                        if (b2) {
                            any = true;
                            break;
                        }
                    }
                    if (any) {
                        list3.add(next2);
                    }
                }
                list = list3;
            } else if (ordinal != 1) {
                throw new UnsupportedOperationException();
            }
        }
        // This is the incoming list object when no filtering applied, and otherwise a new list
        // that keeps the original scene order.
        return list;
    }
}
