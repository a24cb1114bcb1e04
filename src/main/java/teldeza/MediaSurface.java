package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public interface MediaSurface {
    int getIndex();

    long getPosition();

    void setPivot(final float x, final float y, final boolean applyScale);

    boolean isEnabled();

    void setEnabled(final boolean enable);

    boolean isSelected();

    void setSelected(final boolean select);

    boolean isFocused();

    void setFocused(final boolean focus);

    boolean isVisible();

    void setVisible(final boolean visible);

    View getContainer();

    ImageView getThumbnail();

    void attach(final MediaSurface other);

    void setAlpha(final boolean fullAlpha, final float scale);

    /**
     * Suspend-style call: the continuation resumes when seeking finishes. The returned Object may
     * be the coroutine suspension marker rather than Unit.
     */
    Object seekToIndex(final int i, final Continuation<? super Unit> continuation);

    boolean isLooping();

    void setLooping(final boolean looping);

    boolean isShuffling();

    void setShuffling(final boolean shuffling);

    ArrayList<Long> getTimestamps();

    /**
     * Suspend-style, like seekToIndex. The result arrives through the continuation.
     */
    Object transfer(final MediaSurface mediaSurface, final Continuation<? super Unit> continuation);
}
