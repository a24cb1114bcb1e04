package teldeza

import kotlin.coroutines.Continuation

/**
 * Keeps the groups that pass the saved filters of the groups list; no filters keep every group.
 * The type of the first filter decides how all of them are applied. The groups come in the order
 * of their stored positions, the order they were dragged into.
 */
class GroupsCombiner(private val useCase: GroupLightUseCase, continuation: Continuation<*>?) :
    Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(groups: Any?, filters: Any?, continuation: Any?): Any {
        val items = (groups as List<GroupItem>).sortedBy { it.group?.position }
        val elementFilters = filters as List<BridgeElementFilter>
        if (elementFilters.isEmpty()) return items
        val ids = elementFilters.map { it.elementId }
        return when (elementFilters.first().type) {
            FilterType.Bridges -> items.filter { it.group?.bridgeId in ids }
            FilterType.Lights -> items.filter { item -> item.lightIds.any { it in ids } }
            FilterType.GroupTypes -> items.filter { it.group?.groupType?.code in ids }
            FilterType.Groups -> items
        }
    }
}
