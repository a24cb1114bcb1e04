/*
 * Single-method contract that turns a DecodeRequest into an Android Bitmap.
 */
package teldeza;

import android.graphics.Bitmap;

public interface BitmapDecoder {
    Bitmap decodeBitmap(DecodeRequest request);
}
