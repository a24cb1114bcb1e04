package teldeza;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * A selector on the colour wheel: one light, or several merged into it. The suspending calls
 * (seekToIndex, transfer) are those of SuspendMediaSurface.
 */
public interface MediaSurface extends SuspendMediaSurface {
    /** The selector's colour. */
    int getIndex();

    /** The id of the selector's own light. */
    long getPosition();

    /** Moves the selector to x, y; remove fades it out on the way. */
    void setPivot(final float x, final float y, final boolean applyScale);

    /** Locked: the selector keeps its place. */
    boolean isEnabled();

    void setEnabled(final boolean enable);

    /** Touched by the user. */
    boolean isSelected();

    void setSelected(final boolean select);

    /** Locked, like isEnabled. */
    boolean isFocused();

    void setFocused(final boolean focus);

    /** Hidden because it is merged into another selector. */
    boolean isVisible();

    void setVisible(final boolean visible);

    View getContainer();

    ImageView getThumbnail();

    /** Takes the other selector's light out of this one and shows it again. */
    void attach(final MediaSurface other);

    /** Expanded mode, with the lights of a merged selector spread around the wheel. */
    void setAlpha(final boolean fullAlpha, final float scale);

    /** Enlarged, as the selected one. */
    boolean isLooping();

    void setLooping(final boolean looping);

    /** Moving to a new place. */
    boolean isShuffling();

    void setShuffling(final boolean shuffling);

    /** The ids of the lights merged into this selector, its own first. */
    ArrayList<Long> getTimestamps();

    /** Marked as lying on another selector (or on a dark spot of the wheel). */
    boolean isDrawing();

    void setDrawing(final boolean drawing);

    /** A white-only lamp, placed on the whites wheel. */
    boolean isEnded();

    /** The light is reachable. */
    boolean isReady();

    /** Added to the wheel view. */
    boolean isAdded();

    void setAdded(final boolean added);
}
