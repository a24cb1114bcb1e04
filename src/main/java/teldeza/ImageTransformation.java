package teldeza;

import android.content.Context;

public interface ImageTransformation<T> extends Transformation {

   /**
    * Produces a resource for the requested width and height.
    */
   Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
