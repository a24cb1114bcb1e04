/*
 * Contract for a component that reports whether it applies to an item and creates a View.
 */
package teldeza;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface ViewInflater {
    boolean canInflate();

    View createView(Context context, View parent, AttributeSet attrs);

    boolean matches(Object item);
}
