package teldeza;

import androidx.lifecycle.Observer;

/** An observer of the editor's events: onSceneEvent gets each value. */
public interface Observer2 extends Observer<Object> {
    void onSceneEvent(Object event);

    @Override
    default void onChanged(Object value) {
        onSceneEvent(value);
    }
}
