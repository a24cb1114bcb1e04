package teldeza

import android.graphics.Bitmap
import kotlinx.coroutines.withContext

/**
 * Stores the pictures of scenes. A scene with no picture of its own gets a default one drawn from
 * its light colours: one vertical band per light, in the light's colour, white for a light that is
 * on with no colour (a white light), black for a light that is off.
 */
class HueSceneBitmapController(
    val imageStore: ImageStore,
    private val logger: Logger3,
    val sceneDao: SceneDao2,
    private val dispatchers: CoroutineDispatchers
) : HueTargetCommands {

    fun renderBitmap(lightStates: List<SceneLightState>): Bitmap {
        val colors = lightStates.map { if (!it.isOn) BLACK else if (it.color == 0) WHITE else it.color or BLACK }.ifEmpty { listOf(BLACK) }
        val pixels = IntArray(SIZE * SIZE) { colors[(it % SIZE) * colors.size / SIZE] }
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
    }

    suspend fun saveImages(scene: SceneEntity, lightStates: List<SceneLightState>) = withContext(dispatchers.io) {
        logger.log("Drawing the default picture of scene ${scene.id}")
        val bitmap = renderBitmap(lightStates)
        synchronized(imageStore) {
            imageStore.key = scene.imageKey()
            imageStore.bitmap = bitmap
            imageStore.key = scene.thumbnailKey()
            imageStore.bitmap = bitmap
        }
    }

    override suspend fun applyCommands(hueTarget: SceneEntity, hueCommands: List<SceneLightState>) = saveImages(hueTarget, hueCommands)

    override fun clear(hueTarget: SceneEntity) {
        synchronized(imageStore) {
            imageStore.key = hueTarget.imageKey()
            imageStore.bitmap = null
            imageStore.key = hueTarget.thumbnailKey()
            imageStore.bitmap = null
        }
    }

    override fun contains(hueTarget: SceneEntity): Boolean {
        return synchronized(imageStore) {
            imageStore.key = hueTarget.thumbnailKey()
            imageStore.contains()
        }
    }

    private companion object {
        const val SIZE = 100
        const val BLACK = 0xFF000000.toInt()
        const val WHITE = 0xFFFFFFFF.toInt()
    }
}
