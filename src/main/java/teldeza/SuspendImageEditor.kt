package teldeza

import android.graphics.Bitmap

/** Saves a scene with its picture and thumbnail; ImageEditor is this interface under the name the Java code uses. */
interface SuspendImageEditor {
    suspend fun processImage(sceneWithLights: SceneWithLights, bitmap: Bitmap?, bitmap2: Bitmap?): ReturnCode
}
