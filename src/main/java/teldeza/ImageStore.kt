package teldeza

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.IOException

/**
 * The scene pictures on disk, one PNG file per key: set key, then read or write bitmap. Writing
 * null removes the picture.
 */
class ImageStore(private val context: Context, private val logger: Logger3) {
    var key: String = ""

    private val file get() = File(File(context.filesDir, "scene_images").apply { mkdirs() }, "$key.png")

    var bitmap: Bitmap?
        get() = file.takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }
        set(value) {
            if (value == null) {
                file.delete()
                return
            }
            try {
                // Written aside and then moved over the picture, so that a list reading it meanwhile finds a whole file.
                val part = File.createTempFile(key, ".part", file.parentFile)
                part.outputStream().use { value.compress(Bitmap.CompressFormat.PNG, 100, it) }
                part.renameTo(file)
            } catch (e: IOException) {
                logger.error(e, "Could not store the picture $key")
            }
        }

    fun contains() = file.exists()
}

fun SceneEntity.imageKey() = "scene_$id"

fun SceneEntity.thumbnailKey() = "scene_${id}_thumbnail"
