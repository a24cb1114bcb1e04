package teldeza;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.fenlalia.R;

/**
 * Binding of color_selector: the balloon of one selector on the colour wheel, tinted with the
 * selector's colour, with the light's icon or the number of merged lights.
 */
public class ColorSelectorBinding extends SimpleBinding {
    public final ImageView balloon;
    public final ImageView balloonIn;
    public final ImageView icon;
    public final TextView multipleLightsText;
    public MediaSurface selector;

    public ColorSelectorBinding(Object component, View root) {
        super(component, root);
        balloon = find(R.id.balloon);
        balloonIn = find(R.id.balloon_in);
        icon = find(R.id.icon);
        multipleLightsText = find(R.id.multiple_lights_text);
    }

    public static ColorSelectorBinding inflate(LayoutInflater inflater) {
        return new ColorSelectorBinding(null, inflater.inflate(R.layout.color_selector, null, false));
    }

    public void setSelector(MediaSurface selector) {
        this.selector = selector;
        executeBindings();
    }

    /** Shows the selector's colour, and the count of its lights when several are merged into it. */
    @Override
    protected void executeBindings() {
        if (selector == null) return;
        balloonIn.setColorFilter(selector.getIndex() | 0xFF000000, PorterDuff.Mode.SRC_IN);
        int count = selector.getTimestamps().size();
        multipleLightsText.setText(String.valueOf(count));
        multipleLightsText.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        icon.setVisibility(count > 1 ? View.GONE : View.VISIBLE);
    }
}
