/*
 * Single-method callback that binds a view using a context and options.
 */
package teldeza;

import android.view.View;

public interface ViewBinder {
    void bind(View view, BindingContext bindingContext, BindingOptions bindingOptions);
}
