package teldeza;

import kotlin.coroutines.Continuation;
import android.graphics.Bitmap;

/**
 * processImage is a suspend-style call, with its result delivered through the continuation as a
 * ReturnCode.
 */
public interface ImageEditor {
    Object processImage(SceneWithLights sceneWithLights, Bitmap bitmap, Bitmap bitmap2, Continuation<? super ReturnCode> continuation);
}
