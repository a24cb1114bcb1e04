package teldeza

/**
 * A row of the scenes table. A scene is tied to its bridge through scene_bridge_join.
 */
data class SceneEntity(
    @JvmField val id: Long,
    @JvmField var hueId: String,
    @JvmField val name: String?,
    @JvmField val position: Int,
    @JvmField val showInNotification: Boolean,
    @JvmField val hasCustomImage: Boolean,
    @JvmField val sceneImageVersion: Long,
    @JvmField val pictureRect: PictureRect?
) : Identifiable {
    override fun getId() = id
}
