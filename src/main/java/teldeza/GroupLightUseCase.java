/*
 * Builds a Flow over the ROOM, LIGHT_GROUP, ZONE and ENTERTAINMENT groups, the current filter for
 * the group list and all lights. execute first merges the groups with the debounced filter through
 * GroupsCombiner, then merges that result with the lights through FilterableGroupsCombiner; the
 * combiners decide what is emitted. The fields hold only the injected repositories, the IO
 * dispatcher and the fixed type array, and each execute call builds a new combined flow.
 */
package teldeza;

import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class GroupLightUseCase extends UseCase {
    public final GroupLightJoinRepository groupLightJoinRepository;
    public final GroupRepository bridgeElementFilterRepository;
    public final LightRepository hueLightRepository;
    public final EmptyHolder2 filter;
    public final CoroutineDispatcher dispatcher;

    /**
     * The group types passed to getGroupsByTypes on every execute call.
     */
    public final ResourceType[] types = new ResourceType[]{
            ResourceType.ROOM,
            ResourceType.LIGHT_GROUP,
            ResourceType.ZONE,
            ResourceType.ENTERTAINMENT
    };

    /**
     * Each dependency goes through RuntimeChecks.checkParameter before any field is set, and only
     * the io dispatcher is kept from dispatchers.
     */
    public GroupLightUseCase(
            GroupLightJoinRepository groupLightJoinRepository,
            GroupRepository bridgeElementFilterRepository,
            LightRepository hueLightRepository,
            EmptyHolder2 filter,
            CoroutineDispatchers dispatchers
    ) {
        super();
        RuntimeChecks.checkParameter(groupLightJoinRepository, "groupLightJoinRepository");
        RuntimeChecks.checkParameter(bridgeElementFilterRepository, "bridgeElementFilterRepository");
        RuntimeChecks.checkParameter(hueLightRepository, "hueLightRepository");
        RuntimeChecks.checkParameter(filter, "filter");
        RuntimeChecks.checkParameter(dispatchers, "dispatchers");
        this.groupLightJoinRepository = groupLightJoinRepository;
        this.bridgeElementFilterRepository = bridgeElementFilterRepository;
        this.hueLightRepository = hueLightRepository;
        this.filter = filter;
        this.dispatcher = dispatchers.io;
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public Flow execute(Object o) {
        // There are no parameters. Passing anything other than Unit fails the cast.
        Unit params = (Unit) o;
        RuntimeChecks.checkParameter(params, "params");
        Flow groups = groupLightJoinRepository.groupLightJoinDao.getGroupsByTypes(types);
        Flow lights = hueLightRepository.observeAllLights();
        // debounce drops a filter value when another follows within 100 ms, so rapid filter edits
        // lead to one recombination instead of many.
        Flow filterItems = FlowKt.debounce(bridgeElementFilterRepository.observeFilter(HueListType.Groups), 100L);
        // combine emits only after both flows have emitted at least once, then again whenever
        // either emits, using the latest value of each; GroupsCombiner receives this use case.
        Flow filteredGroups = FlowKt.combine(groups, filterItems, new GroupsCombiner(this, null));
        // The second combine waits likewise for the first light list, so nothing is emitted until
        // groups, filter and lights have each produced a value.
        return FlowKt.combine(filteredGroups, lights, new FilterableGroupsCombiner(null));
    }

    /**
     * Value pair of group items and light entities, equal when both lists are equal.
     */
    public static final class GroupsAndAllLights {
        public final List<GroupItem> groups;
        public final List<LightEntity> lights;

        public GroupsAndAllLights(List<GroupItem> groups, List<LightEntity> lights) {
            RuntimeChecks.checkParameter(groups, "groups");
            RuntimeChecks.checkParameter(lights, "lights");
            this.groups = groups;
            this.lights = lights;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GroupsAndAllLights)) {
                return false;
            }
            GroupsAndAllLights other = (GroupsAndAllLights) obj;
            if (!RuntimeChecks.areEqual(groups, other.groups)) {
                return false;
            }
            if (!RuntimeChecks.areEqual(lights, other.lights)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 31 * groups.hashCode() + lights.hashCode(), so values that are equal by equals get
            // the same hash.
            return lights.hashCode() + (groups.hashCode() * 31);
        }

        @Override
        public String toString() {
            StringBuilder r0 = DataBindingStrings.builder("GroupsAndAllLights(groups=");
            r0.append(groups);
            r0.append(", lights=");
            return DataBindingStrings.finish(r0, lights, ')');
        }
    }
}
