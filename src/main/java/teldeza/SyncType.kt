package teldeza

/** What a BaseHueSyncer reads from its bridge. */
enum class SyncType {
    GROUPS_AND_LIGHTS,
    SCENES
}
