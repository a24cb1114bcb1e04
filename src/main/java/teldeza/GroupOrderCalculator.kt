package teldeza

/**
 * A room row's "order" when none is given. Rows show getCount() as their icon (as the light rows
 * do), so this is the icon of the room's class.
 */
class GroupOrderCalculator {
    fun orderFor(groupClass: GroupClass): Int = GroupClassMapper()(groupClass)
}
