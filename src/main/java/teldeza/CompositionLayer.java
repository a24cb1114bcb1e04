/*
 * Builds and drives a tree of child layers from a list of Layer models. The constructor creates
 * one BaseLayer per supported model, pairs mattes with the layers they mask, and links children to
 * parents by id. Bounds, drawing, key-path resolution and progress then fan out over childLayers.
 * When the model has time remapping, opacityAnimation holds that animation, and setProgress
 * derives the children's progress from its value.
 */
package teldeza;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompositionLayer extends BaseLayer {
    public final List<BaseLayer> childLayers = new ArrayList();
    public Paint paint = new Paint();
    public final RectF tempBounds = new RectF();
    public final RectF layerBounds = new RectF();
    public Animation2<Float, Float> opacityAnimation;

    public CompositionLayer(LottieDrawable lottieDrawable, Layer layer, List<Layer> list, LottieComposition lottieComposition) {
        super(lottieDrawable, layer);
        BaseLayer baseLayer;
        FloatKeyframe floatKeyframe = layer.timeRemapping;
        // setProgress later checks whether opacityAnimation is null to choose between its two
        // progress formulas.
        if (floatKeyframe != null) {
            Animation2<Float, Float> createAnimatable = floatKeyframe.createAnimatable();
            this.opacityAnimation = createAnimatable;
            addAnimation(createAnimatable);
            this.opacityAnimation.listeners.add(this);
        } else {
            this.opacityAnimation = null;
        }
        // Maps each created layer's model id to the layer, so the second pass can resolve
        // parentId.
        LongSparseArray<BaseLayer> longSparseArray = new LongSparseArray<>(lottieComposition.layers.size());
        // Walks the list backwards and inserts children at index 0, so childLayers keeps list
        // order. A layer with matteType ordinal 1 or 2 takes the next created layer, which is the
        // entry before it in the list, as its matteLayer; that layer is not added as a child.
        // Example: [A, B(matte 1), C] gives children [B, C] and B.matteLayer = A.
        int size = list.size() - 1;
        // Layer whose next sibling becomes its matte
        BaseLayer baseLayer3 = null;
        while (true) {
            if (size < 0) {
                break;
            }
            Layer layer2 = list.get(size);
            // Ordinal 0 nests a CompositionLayer over precomps.get(refId). Types beyond 5 are
            // logged and skipped without clearing a pending matte.
            int ordinal = layer2.layerType.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    Logs.warning(new StringBuilder().append("Unknown layer type ").append(layer2.layerType).toString());
                                    baseLayer = null;
                                } else {
                                    TextLayer textLayer = new TextLayer(lottieDrawable, layer2);
                                    baseLayer = textLayer;
                                }
                            } else {
                                baseLayer = new ShapeLayer(lottieDrawable, layer2);
                            }
                        } else {
                            baseLayer = new NullLayer(lottieDrawable, layer2);
                        }
                    } else {
                        baseLayer = new ImageLayer(lottieDrawable, layer2);
                    }
                } else {
                    baseLayer = new SolidLayer(lottieDrawable, layer2);
                }
            } else {
                baseLayer = new CompositionLayer(lottieDrawable, layer2, lottieComposition.precomps.get(layer2.refId), lottieComposition);
            }
            if (baseLayer != null) {
                // Mattes are registered too, so they can still serve as parents. A repeated id
                // replaces the earlier entry.
                longSparseArray.put(baseLayer.layerModel.id, baseLayer);
                if (baseLayer3 != null) {
                    baseLayer3.matteLayer = baseLayer;
                    baseLayer3 = null;
                } else {
                    this.childLayers.add(0, baseLayer);
                    int ordinal2 = layer2.matteType.ordinal();
                    if (ordinal2 == 1 || ordinal2 == 2) {
                        baseLayer3 = baseLayer;
                    }
                }
            }
            size--;
        }
        // Parents are linked only after every layer exists, since a parent may come later in the
        // list. An unmatched parentId leaves parentLayer unchanged.
        for (int i = 0; i < longSparseArray.size(); i++) {
            BaseLayer baseLayer4 = longSparseArray.get(longSparseArray.keyAt(i));
            if (baseLayer4 != null) {
                BaseLayer parentLayer = longSparseArray.get(baseLayer4.layerModel.parentId);
                if (parentLayer != null) {
                    baseLayer4.parentLayer = parentLayer;
                }
            }
        }
    }

    @Override
    public void getBounds(RectF rectF, Matrix matrix, boolean z) {
        super.getBounds(rectF, matrix, z);
        // Each child is measured into the cleared scratch rectangle with this layer's matrix and
        // then unioned into the result.
        for (int size = this.childLayers.size() - 1; size >= 0; size--) {
            this.tempBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
            this.childLayers.get(size).getBounds(this.tempBounds, this.matrix, true);
            rectF.union(this.tempBounds);
        }
    }

    @Override
    public <T> void addValueCallback(T t, LottieValueCallback<T> lottieValueCallback) {
        this.transform.addValueCallback(t, lottieValueCallback);
        // For the time-remap key, a null callback only clears the callback on any existing remap
        // animation. A non-null callback replaces opacityAnimation with a callback-driven
        // animation.
        if (t == GraphicsConstants.TIME_REMAP) {
            if (lottieValueCallback == null) {
                Animation2<Float, Float> animation2 = this.opacityAnimation;
                if (animation2 != null) {
                    animation2.setValueCallback(null);
                    return;
                }
                return;
            }
            this.opacityAnimation = new ValueCallbackKeyframeAnimation<>(lottieValueCallback, null);
            this.opacityAnimation.listeners.add(this);
            addAnimation(this.opacityAnimation);
        }
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix matrix, int i) {
        // The layer's width-by-height box is mapped to canvas coordinates to serve as the clip.
        this.layerBounds.set(0.0f, 0.0f, this.layerModel.width, this.layerModel.height);
        matrix.mapRect(this.layerBounds);
        Objects.requireNonNull(this.lottieDrawable);
        canvas.save();
        for (int size = this.childLayers.size() - 1; size >= 0; size--) {
            // An empty box means no clipping. Otherwise a child is drawn only while clipRect
            // leaves a non-empty area, and restore undoes the clips.
            if (this.layerBounds.isEmpty() ? true : canvas.clipRect(this.layerBounds)) {
                this.childLayers.get(size).draw(canvas, matrix, i);
            }
        }
        canvas.restore();
        Trace.beginSection("CompositionLayer#draw");
    }

    @Override
    public void resolveChildKeyPath(KeyPath keyPath, int i, List<KeyPath> list, KeyPath keyPath2) {
        for (int i2 = 0; i2 < this.childLayers.size(); i2++) {
            this.childLayers.get(i2).resolveKeyPath(keyPath, i, list, keyPath2);
        }
    }

    @Override
    public void setProgress(float f) {
        super.setProgress(f);
        if (this.opacityAnimation != null) {
            // With remapping, progress is (value × outPoint − inPoint) / (duration + 0.01). For
            // example, value 2, outPoint 30, inPoint 0 and duration 99.99 give 60 / 100 = 0.6.
            float duration = this.lottieDrawable.composition.getDuration() + 0.01f;
            float inPoint = this.layerModel.composition.inPoint;
            f = ((this.opacityAnimation.getValue().floatValue() * this.layerModel.composition.outPoint) - inPoint) / duration;
        }
        if (this.opacityAnimation == null) {
            Layer layer = this.layerModel;
            // Without remapping, the start time is removed as a fraction of the duration:
            // startTime 30 out of 120 lowers f by 0.25.
            f -= layer.startTime / layer.composition.getDuration();
        }
        float f2 = this.layerModel.timeStretch;
        // A zero stretch is skipped to avoid dividing by zero; a stretch of 2 halves the progress
        // the children receive.
        if (f2 != 0.0f) {
            f /= f2;
        }
        for (int size = this.childLayers.size() - 1; size >= 0; size--) {
            this.childLayers.get(size).setProgress(f);
        }
    }
}
