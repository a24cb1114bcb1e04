/*
 * Turns an image picked through an activity result into a Bitmap and publishes it on the picker's
 * LiveData. A null Uri, which is what a cancelled pick delivers, leaves the LiveData unchanged.
 * Decoding uses MediaStore before API 28 and ImageDecoder from API 28 on. Any exception, including
 * a checked IOException from decoding, reaches the caller unwrapped.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.fenlalia.utils.ObservableImagePicker;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;

public final class ImagePickerCallback implements ActivityResultCallback<Uri> {

    public final ObservableImagePicker picker;

    public ImagePickerCallback(ObservableImagePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onActivityResult(Uri obj) {
        try {
            Uri uri = (Uri) obj;
            if (uri != null) {
                MutableLiveData<Bitmap> pickedBitmap = this.picker.getBitmap();
                Bitmap bitmap;
                // ImageDecoder is only available from API 28 on
                if (Build.VERSION.SDK_INT < 28) {
                    bitmap = MediaStore.Images.Media.getBitmap(this.picker.getContentResolver(), uri);
                } else {
                    ImageDecoder.Source source = ImageDecoder.createSource(this.picker.getContentResolver(), uri);
                    Intrinsics.checkNotNullExpressionValue(source, "createSource(contentResolver, uri)");
                    // ImageDecoder returns an immutable bitmap by default, so it is copied into a
                    // mutable RGBA_F16 bitmap that can be edited after it is published.
                    bitmap = ImageDecoder.decodeBitmap(source).copy(Bitmap.Config.RGBA_F16, true);
                }
                pickedBitmap.setValue(bitmap);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so this throw only satisfies the compiler's flow checks.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
