package teldeza

/** Updates the shown room models in place from the stored groups at the same positions. */
class GroupItemSyncer {
    fun sync(existingGroups: List<GroupItemModel>, newGroups: List<GroupItem>) {
        existingGroups.zip(newGroups).forEach { (model, item) ->
            val group = item.group ?: return@forEach
            if (model.id != group.groupId) return@forEach
            model.groupName = group.name ?: ""
            model.groupClass = group.groupClass
            model.position = group.position
            model.lightIds = item.lightIds
        }
    }
}
