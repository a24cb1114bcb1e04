package teldeza;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A transformer for one view class, registered only when that class is on the class path. The
 * layout-inflation hook that would ask transformers for views is not part of this copy, so
 * createView leaves the view to the normal inflation (null).
 */
public class ViewTransformer implements ViewInflater {
    private final String viewClassName;

    public ViewTransformer(String viewClassName) {
        this.viewClassName = viewClassName;
    }

    private Class<?> viewClass() {
        try {
            return Class.forName(viewClassName);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    @Override
    public boolean canInflate() {
        return viewClass() != null;
    }

    @Override
    public View createView(Context context, View parent, AttributeSet attrs) {
        return null;
    }

    @Override
    public boolean matches(Object item) {
        Class<?> type = viewClass();
        return type != null && type.isInstance(item);
    }
}
