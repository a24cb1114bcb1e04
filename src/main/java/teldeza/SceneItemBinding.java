/*
 * Binds one cell of the scene grid. inflate builds the layout, the constructor maps its views into
 * three slots, and setItem stores a SceneThumbnailItem and asks for a rebind. The later
 * executeBindings call then copies the item's name and thumbnail into the views.
 */
package teldeza;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.fenlalia.R;

/** One scene of a scene grid (scene_item): its thumbnail and its name. */
public class SceneItemBinding extends PlainViewBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final View card;
    public final ImageView thumbnail;
    public final TextView name;
    public SceneThumbnailItem mItem;

    static {
        // Slot 1 is the thumbnail and slot 2 the name; slot 0 holds the root card, which makes the
        // three slots passed to mapBindings.
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    public SceneItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SceneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root);
        card = (View) bindings[0];
        thumbnail = (ImageView) bindings[1];
        name = (TextView) bindings[2];
        // Clears the root's tag once the views are mapped.
        card.setTag(null);
    }

    public static SceneItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SceneItemBinding(null, inflater.inflate(R.layout.scene_item, parent, attachToParent));
    }

    public void setItem(SceneThumbnailItem item) {
        mItem = item;
        // Only schedules executeBindings; the views change when that runs, not here.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        SceneThumbnailItem item = mItem;
        // With no item set, the views keep whatever they showed before.
        if (item == null) return;
        name.setText(item.sceneName);
        thumbnail.setImageBitmap(item.thumbnail);
    }
}
