/*
 * Holds Glide model-loader state: a map from model class to its entry of loaders, and a
 * MultiModelLoaderFactory built from the given pool of throwable lists.
 */
package teldeza;

import androidx.core.util.Pools;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelLoaderRegistry {
    public final ModelEntries entries = new ModelEntries();
    public final MultiModelLoaderFactory multiFactory;
    public static class ModelEntries {
        public static class ModelEntry<Model> {
            public final List<ModelLoader<Model, ?>> factories;
            /**
             * Stores the given list as is, so later changes to that list show through this entry.
             */
            public ModelEntry(List<ModelLoader<Model, ?>> factories) {
                this.factories = factories;
            }
        }
        /**
         * One entry per model class; this is a plain HashMap with no locking, so threads sharing
         * it must synchronize.
         */
        public final Map<Class<?>, ModelEntry<?>> entriesByClass = new HashMap<>();

    }
    public ModelLoaderRegistry(Pools.Pool<List<Throwable>> throwableListPool) {
        this.multiFactory = new MultiModelLoaderFactory(throwableListPool);
    }
}
