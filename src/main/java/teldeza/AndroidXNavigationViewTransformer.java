/*
 * Hands ViewTransformer the fully qualified class name of Material's NavigationView; nothing else.
 */
package teldeza;

public final class AndroidXNavigationViewTransformer extends ViewTransformer {
    public AndroidXNavigationViewTransformer() {
        super("com.google.android.material.navigation.NavigationView");
    }
}
