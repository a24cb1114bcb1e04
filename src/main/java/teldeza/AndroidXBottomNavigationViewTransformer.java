/*
 * Hands ViewTransformer the fully qualified class name of Material's BottomNavigationView and adds
 * nothing else.
 */
package teldeza;

public final class AndroidXBottomNavigationViewTransformer extends ViewTransformer {
    public AndroidXBottomNavigationViewTransformer() {
        super("com.google.android.material.bottomnavigation.BottomNavigationView");
    }
}
