package teldeza

/**
 * A group with the ids of its lights, as read through group_light_join.
 */
class GroupItem {
    @JvmField
    var group: HueGroup2? = null

    var lightIds: List<Long> = emptyList()
}
