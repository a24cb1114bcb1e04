package teldeza

/**
 * A row of group_light_join: one light in one group.
 */
data class GroupLightEntity(
    @JvmField val id: Long = 0,
    @JvmField val groupId: Long,
    @JvmField val lightId: Long
) : Identifiable {
    override fun getId() = id
}
