package teldeza

import android.graphics.Bitmap

suspend fun saveBitmaps(
    request: SceneEntity,
    controller: HueSceneImageController,
    bitmap: Bitmap?,
    images: List<HueCommand>,
    thumbnail: Bitmap?,
) {
    val updated: SceneEntity
    // Only pending requests write bitmaps here. Other requests pass the raw commands to
    // saveImages.
    if (request.isPending) {
        val key = request.imageKey()
        // A missing bitmap or thumbnail is rendered from the same commands. Each key is set before
        // its bitmap.
        val imageBitmap = bitmap
            ?: controller.renderBitmap(images.toSceneImages())
        controller.imageStore.key = key
        controller.imageStore.bitmap = imageBitmap
        val thumbnailKey = request.thumbnailKey()
        val thumbnailBitmap = thumbnail
            ?: controller.renderBitmap(images.toSceneImages())
        controller.imageStore.key = thumbnailKey
        controller.imageStore.bitmap = thumbnailBitmap
        updated = request.copy(
            version = request.version++,
        )
        controller.sceneDao.update(updated)
    } else {
        controller.saveImages(request, images)
    }
}
