/*
 * A ViewTransformer for the platform TextView class, matching its instances.
 */
package teldeza;

public final class TextViewTransformer extends ViewTransformer {
    public TextViewTransformer() {
        super("android.widget.TextView");
    }
}
