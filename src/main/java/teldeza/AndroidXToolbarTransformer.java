/*
 * Hands ViewTransformer the fully qualified class name of AppCompat's Toolbar; nothing else.
 */
package teldeza;

public final class AndroidXToolbarTransformer extends ViewTransformer {
    public AndroidXToolbarTransformer() {
        super("androidx.appcompat.widget.Toolbar");
    }
}
