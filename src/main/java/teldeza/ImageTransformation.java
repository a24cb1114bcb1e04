/*
 * A Glide transformation that takes a Context, a resource and a target width and height, and
 * returns the transformed resource.
 */
package teldeza;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import android.content.Context;

public interface ImageTransformation<T> extends Transformation<T> {

   Resource<T> transform(Context context, Resource<T> resource, int width, int height);
}
