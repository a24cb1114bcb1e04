/*
 * Saves a scene, then stores its picture and thumbnail against the id the save produced.
 */
package teldeza

import android.graphics.Bitmap

/** Saves a scene through SaveSceneUseCase, then its picture and thumbnail. */
class SaveSceneRequest(
    private val saveScene: SaveSceneUseCase,
    private val hueSceneBitmapController: HueSceneBitmapController
) : ImageEditor {
    override suspend fun processImage(sceneWithLights: SceneWithLights, bitmap: Bitmap?, bitmap2: Bitmap?): ReturnCode {
        val (sceneId, code) = saveScene(SaveSceneUseCase.Params(sceneWithLights))
        // A failed save returns its own code, and a SUCCESS without an id becomes ERROR; for
        // example (null, SUCCESS) gives ERROR, while (null, CONNECTION_FAILED) gives
        // CONNECTION_FAILED.
        if (code != ReturnCode.SUCCESS || sceneId == null) return if (code == ReturnCode.SUCCESS) ReturnCode.ERROR else code
        val states = sceneWithLights.lights.map {
            SceneLightState(0, it.bridgeIdentifier, it.id, it.hueId, sceneId, it.brightness, it.isOn, it.color)
        }
        // The copy carries the new id. The SUCCESS returned below does not depend on any result of
        // saveBitmaps.
        saveBitmaps(sceneWithLights.scene.copy(id = sceneId), hueSceneBitmapController, bitmap, states, bitmap2)
        return code
    }
}
