package teldeza;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.File;

public class DrawableToBitmapEncoder implements ResourceEncoder {

   public final ResourceEncoder<Bitmap> bitmapEncoder;
   public final BitmapTransformation transformation;

   public DrawableToBitmapEncoder(BitmapTransformation transformation, ResourceEncoder<Bitmap> bitmapEncoder) {
      this.transformation = transformation;
      this.bitmapEncoder = bitmapEncoder;
   }

   /**
    * Expects a resource holding a BitmapDrawable; any other drawable fails the cast. The bitmap is
    * wrapped with the transformation and written by bitmapEncoder, whose strategy is also
    * reported.
    */
   @Override
   public boolean encode(Object data, File file, Options options) {
      Resource resource = (Resource) data;
      Bitmap bitmap = ((BitmapDrawable) resource.get()).getBitmap();
      BitmapResource bitmapResource = new BitmapResource(bitmap, transformation);
      return bitmapEncoder.encode(bitmapResource, file, options);
   }

   @Override
   public EncodeStrategy getEncodeStrategy(Options options) {
      return bitmapEncoder.getEncodeStrategy(options);
   }
}
