/*
 * A ViewTransformer for the platform Toolbar class, matching its instances.
 */
package teldeza;

public final class ToolbarTransformer extends ViewTransformer {
    public ToolbarTransformer() {
        super("android.widget.Toolbar");
    }
}
