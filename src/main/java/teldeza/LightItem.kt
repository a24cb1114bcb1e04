package teldeza

/** A light of a group being created or changed: its local id and its id on the bridge. */
interface LightItem {
    val id: Long
    val hueId: String
}
