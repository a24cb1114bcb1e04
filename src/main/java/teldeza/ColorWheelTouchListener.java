/*
 * Handles touches on the colour wheel for the selector the view holds as active. A press records
 * the start point. Movement past a small threshold drags the selector inside the wheel and samples
 * the palette bitmap under it. A release either settles the drag or, for a tap on a grouped
 * selector, spreads that group around a circle. All state is shared through ColorWheelView (active
 * and expanded selector, drag and expansion flags, touch start), and work on the selectors is
 * handed to coroutines launched on the view's scope. Touches with no active selector collapse an
 * open group or clear highlighting.
 */
package teldeza;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import app.fenlalia.colorpicker.ColorWheelView;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ColorWheelTouchListener implements View.OnTouchListener {
    public final ColorWheelView wheel;

    public ColorWheelTouchListener(ColorWheelView colorWheelView) {
        this.wheel = colorWheelView;
    }

    /**
     * Returning true claims the event so later events of the gesture reach this listener; false
     * passes it on to the view's own handling. Codes 0, 1 and 2 are ACTION_DOWN, ACTION_UP and
     * ACTION_MOVE; any other action, such as cancel, just drops the active selector.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ColorWheelView colorWheelView = this.wheel;
        Intrinsics.checkNotNullParameter(colorWheelView, "this$0");
        MediaSurface lightDrawable = colorWheelView.activeSelector;
        if (lightDrawable != null) {
            int action = event.getAction();
            if (action != 0) {
                if (action == 1) {
                    view.performClick();
                    // A release that ends a drag: looping is switched off, then the outcome
                    // depends on whether a group was spread out when the drag happened.
                    if (colorWheelView.isDragging) {
                        lightDrawable.setLooping(false);
                        if (colorWheelView.isExpanded.get()) {
                            colorWheelView.setSelectorsVisibility(lightDrawable.getTimestamps(), true);
                            // A lone light dragged while a group is spread: it is paired with the
                            // multi-light selector whose id list holds its position, and
                            // checkNotNull throws if no such selector exists.
                            if (lightDrawable.getTimestamps().size() <= 1) {
                                // Merge the single light back into the group that contains it
                                ArrayList<MediaSurface> groups = new ArrayList<>();
                                for (MediaSurface selector : colorWheelView.selectors) {
                                    if (selector.getTimestamps().size() > 1) {
                                        groups.add(selector);
                                    }
                                }
                                MediaSurface target = null;
                                for (MediaSurface group : groups) {
                                    if (group.getTimestamps().contains(lightDrawable.getPosition())) {
                                        target = group;
                                        break;
                                    }
                                }
                                Intrinsics.checkNotNull(target);
                                BuildersKt.launch(colorWheelView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectorOutOfCircle(target, lightDrawable, null));
                            } else {
                                // A group selector was dragged: every other id in its list is
                                // mapped to the selector at that position, and ids with no
                                // matching selector are dropped.
                                ArrayList<Long> otherIds = new ArrayList<>();
                                for (Long id : lightDrawable.getTimestamps()) {
                                    long longValue = id.longValue();
                                    if (lightDrawable.getPosition() != longValue) {
                                        otherIds.add(id);
                                    }
                                }
                                ArrayList<MediaSurface> arrayList = new ArrayList<>();
                                for (Long id : otherIds) {
                                    long longValue = id.longValue();
                                    MediaSurface found = null;
                                    for (MediaSurface selector : colorWheelView.selectors) {
                                        if (selector.getPosition() == longValue) {
                                            found = selector;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        arrayList.add(found);
                                    }
                                }
                                // Pairs launched, e.g. ids {5,7,9} dragged from 5 give [s7,s9]:
                                // (dragged,s9), then (dragged,s7), then (s7,s9); with only one
                                // other light, just (dragged, it) is launched.
                                for (MediaSurface selector : arrayList) {
                                    if (arrayList.size() <= 1 || selector != CollectionsKt.first(arrayList)) {
                                        BuildersKt.launch(colorWheelView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectorOutOfCircle(lightDrawable, selector, null));
                                    }
                                }
                                if (arrayList.size() > 1) {
                                    MediaSurface first = CollectionsKt.first(arrayList);
                                    BuildersKt.launch(colorWheelView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectorOutOfCircle(lightDrawable, first, null));
                                    ArrayList<MediaSurface> arrayList2 = new ArrayList<>();
                                    for (MediaSurface selector : arrayList) {
                                        if (selector.getPosition() != first.getPosition()) {
                                            arrayList2.add(selector);
                                        }
                                    }
                                    for (MediaSurface other : arrayList2) {
                                        BuildersKt.launch(colorWheelView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectorOutOfCircle(first, other, null));
                                    }
                                }
                            }
                            // Every selector's alpha is reset against the palette width and the
                            // spread view is closed; 8 is View.GONE.
                            for (MediaSurface selector : colorWheelView.selectors) {
                                Bitmap bitmap = colorWheelView.palette.getBitmap();
                                selector.setAlpha(false, bitmap.getWidth());
                            }
                            colorWheelView.isExpanded.set(false);
                            colorWheelView.overlay.setVisibility(8);
                        } else {
                            // No group was spread, so the drop is handed to
                            // EnterSelectionCoroutine for this view and selector.
                            BuildersKt.launch(colorWheelView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EnterSelectionCoroutine(colorWheelView, lightDrawable, null));
                        }
                        // A dragged group stays stacked: each member's container is moved to the
                        // dragged selector's position.
                        if (!colorWheelView.isExpanded.get() && lightDrawable.getTimestamps().size() > 1) {
                            for (MediaSurface selector : colorWheelView.selectorsWithIds(lightDrawable.getTimestamps())) {
                                selector.getContainer().setX(lightDrawable.getContainer().getX());
                                selector.getContainer().setY(lightDrawable.getContainer().getY());
                            }
                        }
                    } else if (lightDrawable.getTimestamps().size() > 1) {
                        // Spread the group's lights around a circle
                        List<MediaSurface> group = colorWheelView.selectorsWithIds(lightDrawable.getTimestamps());
                        colorWheelView.isExpanded.set(true);
                        colorWheelView.overlay.setVisibility(0);
                        ArrayList<Long> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(group, 10));
                        for (MediaSurface selector : group) {
                            arrayList3.add(Long.valueOf(selector.getPosition()));
                        }
                        // Members are hidden by position while spread, and the overlay (0 is
                        // View.VISIBLE) marks the expanded state together with isExpanded.
                        colorWheelView.setSelectorsVisibility(arrayList3, false);
                        int i6 = 0;
                        // Members sit on a circle of 0.65 times the wheel radius at equal angles:
                        // with radius 200 and four members, d is 130 and step is 90 degrees,
                        // giving offsets of about (130,0), (0,130), (-130,0) and (0,-130).
                        double d = colorWheelView.radius * 0.65;
                        float step = 360.0F / group.size();
                        for (MediaSurface selector : group) {
                            if (selector.isLooping()) {
                                selector.setLooping(false);
                            }
                        }
                        for (MediaSurface selector : group) {
                            int i7 = i6 + 1;
                            if (i6 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            selector.getContainer().bringToFront();
                            double toRadians = i6 * step * Math.PI / 180;
                            double cos = Math.cos(toRadians) * d;
                            double sin = Math.sin(toRadians) * d;
                            Bitmap bitmap = colorWheelView.palette.getBitmap();
                            selector.setAlpha(true, bitmap.getWidth());
                            selector.setPivot((float) cos, (float) sin, false);
                            i6 = i7;
                        }
                        // Remembered so that a later touch with no active selector can collapse
                        // this group.
                        colorWheelView.expandedSelector = lightDrawable;
                    }
                    // Cleared on every release, so later events without a newly set active
                    // selector take the outer branches.
                    colorWheelView.activeSelector = null;
                    return false;
                } else if (action != 2) {
                    colorWheelView.activeSelector = null;
                    return false;
                }
                // A drag starts once the pointer has moved more than 10 px on either axis from the
                // press point. For example, (100,100) to (108,112) qualifies because dy is 12.
                // touchStart is set on ACTION_DOWN and must be non-null here.
                if (!colorWheelView.isDragging) {
                    Point point = new Point((int) event.getX(), (int) event.getY());
                    Point point2 = colorWheelView.touchStart;
                    Intrinsics.checkNotNull(point2);
                    Intrinsics.checkNotNullParameter(point, "newPoint");
                    Intrinsics.checkNotNullParameter(point2, "oldPoint");
                    colorWheelView.isDragging = Math.abs(point.x - point2.x) > 10 || Math.abs(point.y - point2.y) > 10;
                }
                if (!colorWheelView.isDragging) {
                    // Below the threshold the move is consumed and nothing is repositioned.
                    return true;
                }
                float x = event.getX();
                float y = event.getY();
                lightDrawable = colorWheelView.activeSelector;
                if (lightDrawable != null) {
                    PointF touchOffset = colorWheelView.touchOffset;
                    double d3 = x - touchOffset.x;
                    double d4 = y - touchOffset.y;
                    Point offset = colorWheelView.labelPosition(lightDrawable);
                    // d5 and d6 are the container position that puts the selector's label point on
                    // the wheel centre, so d3 and d4 become the dragged offset from that centre.
                    double d5 = (double) ((colorWheelView.centerX + colorWheelView.getWheelLeft()) - offset.x);
                    double d6 = (double) ((colorWheelView.centerY + colorWheelView.getWheelTop()) - offset.y);
                    d3 -= d5;
                    d4 -= d6;
                    // Keep the selector inside the wheel
                    double sqrt = Math.sqrt(d4 * d4 + d3 * d3);
                    // Offsets longer than radius minus 4 are scaled back onto that circle: with
                    // radius 100, the offset (120,90) has length 150, scales by 0.64 to
                    // (76.8,57.6) and ends at length 96.
                    double d7 = colorWheelView.radius - 4;
                    if (sqrt > d7) {
                        double scale = (float) (d7 / sqrt);
                        d3 *= scale;
                        d4 *= scale;
                    }
                    double d8 = d3 + d5;
                    double d9 = d4 + d6;
                    View t2 = lightDrawable.getContainer();
                    t2.setX((float) d8);
                    View t3 = lightDrawable.getContainer();
                    t3.setY((float) d9);
                    new PointF(lightDrawable.getContainer().getX(), lightDrawable.getContainer().getY());
                    // The label point is converted to wheel-local coordinates, which index the
                    // palette bitmap.
                    float f5 = (lightDrawable.getContainer().getX() + offset.x) - colorWheelView.getWheelLeft();
                    float y2 = (lightDrawable.getContainer().getY() + offset.y) - colorWheelView.getWheelTop();
                    if (!colorWheelView.isExpanded.get()) {
                        // Outside the spread view, the selector's drawing state shows whether it
                        // currently lies over another selector.
                        lightDrawable.setDrawing(colorWheelView.findOverlappingSelector(lightDrawable) != null);
                    }
                    // Sampling needs strictly positive coordinates; a missing bitmap or a point
                    // past its width or height gives colour 0 before the update coroutine runs.
                    if (!(f5 <= 0.0F) && !(y2 <= 0.0F)) {
                        Bitmap bitmap = colorWheelView.palette.getBitmap();
                        colorWheelView.selectedColor = bitmap == null || f5 > bitmap.getWidth() || y2 > bitmap.getHeight() ? 0 : bitmap.getPixel((int) f5, (int) y2);
                        BuildersKt.launch(colorWheelView.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateColorContinuation(lightDrawable, colorWheelView, null));
                    } else {
                        Object[] args = new Object[0];
                        Timber.d("X or Y to get color is 0!", args);
                    }
                }
            } else {
                // On press, drag state is reset, the selector is highlighted through looping, and
                // the start point for the move threshold is recorded.
                colorWheelView.isDragging = false;
                lightDrawable.setLooping(true);
                colorWheelView.touchStart = new Point((int) event.getX(), (int) event.getY());
                lightDrawable.setSelected(true);
            }
            return true;
        } else if (colorWheelView.isExpanded.get()) {
            lightDrawable = colorWheelView.expandedSelector;
            if (lightDrawable != null) {
                colorWheelView.isExpanded.set(false);
                colorWheelView.overlay.setVisibility(8);
                colorWheelView.setSelectorsVisibility(lightDrawable.getTimestamps(), true);
                for (MediaSurface selector : colorWheelView.selectorsWithIds(lightDrawable.getTimestamps())) {
                    Bitmap bitmap = colorWheelView.palette.getBitmap();
                    selector.setAlpha(false, bitmap.getWidth());
                }
                Bitmap bitmap = colorWheelView.palette.getBitmap();
                lightDrawable.setAlpha(false, bitmap.getWidth());
            }
        } else {
            // Otherwise every looping selector is collected first and then switched off.
            ArrayList<MediaSurface> highlighted = new ArrayList<>();
            for (MediaSurface selector : colorWheelView.selectors) {
                if (selector.isLooping()) {
                    highlighted.add(selector);
                }
            }
            for (MediaSurface selector : highlighted) {
                selector.setLooping(false);
            }
        }
        return false;
    }
}
