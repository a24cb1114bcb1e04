package teldeza;

import java.util.Comparator;

public final class SceneOrderComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return KotlinUtils.compareValues(((SceneThumbnailItem) t).flags, ((SceneThumbnailItem) t2).flags);
    }
}
