/*
 * Registers a content picker with the activity result registry when its lifecycle owner is
 * created, and holds a LiveData slot for a picked bitmap. Results go to an ImagePickerCallback
 * built with this instance. The picker must be added as an observer to a lifecycle before the
 * launcher is used.
 */
package app.fenlalia.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import teldeza.ImagePickerCallback

class ObservableImagePicker(
    val contentResolver: ContentResolver,
    private val registry: ActivityResultRegistry
) : DefaultLifecycleObserver {

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickLauncher: ActivityResultLauncher<String>
    val bitmap = MutableLiveData<Bitmap>()

    override fun onCreate(owner: LifecycleOwner) {
        pickLauncher = registry.register(
            "teldeza_pick_image",
            owner,
            ActivityResultContracts.GetContent(),
            ImagePickerCallback(this)
        )
    }
}
