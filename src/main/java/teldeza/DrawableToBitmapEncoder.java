/*
 * Encodes a drawable resource to a file by wrapping its bitmap in a BitmapResource and passing
 * that to the bitmap encoder, which also chooses the encode strategy.
 */
package teldeza;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class DrawableToBitmapEncoder implements ResourceEncoder {

   public final ResourceEncoder<Bitmap> bitmapEncoder;
   public final BitmapPool transformation;

   public DrawableToBitmapEncoder(BitmapPool transformation, ResourceEncoder<Bitmap> bitmapEncoder) {
      this.transformation = transformation;
      this.bitmapEncoder = bitmapEncoder;
   }

   @Override
   public boolean encode(Object data, File file, Options options) {
      Resource resource = (Resource) data;
      // The resource must hold a BitmapDrawable; any other drawable fails with ClassCastException.
      Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
      // The BitmapPool field is handed to the BitmapResource, which uses that pool when the
      // wrapper is recycled.
      BitmapResource bitmapResource = new BitmapResource(bitmap, transformation);
      return bitmapEncoder.encode(bitmapResource, file, options);
   }

   @Override
   public EncodeStrategy getEncodeStrategy(Options options) {
      return bitmapEncoder.getEncodeStrategy(options);
   }
}
