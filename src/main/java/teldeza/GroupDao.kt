package teldeza

/**
 * DAO of the groups table.
 */
abstract class GroupDao : Fetcher<HueGroup2> {
    /** The highest position in use, or null with no groups. */
    abstract suspend fun nextPosition(): Int?

    /** The bridge's id of the group. */
    abstract suspend fun getNameById(groupId: Long): String?

    abstract suspend fun getGroup(groupId: Long): HueGroup2?

    abstract suspend fun getGroup(bridgeId: Long, hueId: String): HueGroup2?

    abstract suspend fun getGroups(bridgeId: Long): List<HueGroup2>
}
