package teldeza

import android.graphics.Bitmap

suspend fun saveBitmaps(
    request: SceneEntity,
    controller: HueSceneBitmapController,
    bitmap: Bitmap?,
    images: List<SceneLightState>,
    thumbnail: Bitmap?,
) {
    val updated: SceneEntity
    // Only scenes with a picture of their own write bitmaps here. Other scenes pass their light
    // states to saveImages.
    if (request.hasCustomImage) {
        val key = request.imageKey()
        // A missing bitmap or thumbnail is rendered from the same light states. Each key is set
        // before its bitmap.
        val imageBitmap = bitmap
            ?: controller.renderBitmap(images)
        synchronized(controller.imageStore) {
            controller.imageStore.key = key
            controller.imageStore.bitmap = imageBitmap
        }
        val thumbnailKey = request.thumbnailKey()
        val thumbnailBitmap = thumbnail
            ?: controller.renderBitmap(images)
        synchronized(controller.imageStore) {
            controller.imageStore.key = thumbnailKey
            controller.imageStore.bitmap = thumbnailBitmap
        }
    } else {
        controller.saveImages(request, images)
    }
    // Either way the row gets a new image version, so the lists draw the scene's card from its new picture.
    updated = request.copy(
        sceneImageVersion = request.sceneImageVersion + 1,
    )
    controller.sceneDao.update(updated)
}
