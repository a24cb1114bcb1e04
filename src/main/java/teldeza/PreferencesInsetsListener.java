/*
 * Shared insets listener that sets a view's left and right padding to its initial padding plus the
 * system window insets, keeping the current top and bottom padding.
 */
package teldeza;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import dev.chrisbanes.insetter.OnApplyInsetsListener;
import dev.chrisbanes.insetter.ViewState;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesInsetsListener implements OnApplyInsetsListener {
    public static final PreferencesInsetsListener INSTANCE = new PreferencesInsetsListener();

    @Override
    public final void onApplyInsets(View view, WindowInsetsCompat insets, ViewState initialState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        // Keep the initial horizontal padding and add the horizontal insets on top
        int left = initialState.getPaddings().getLeft() + insets.getSystemWindowInsetLeft();
        int right = initialState.getPaddings().getRight() + insets.getSystemWindowInsetRight();
        view.setPadding(left, view.getPaddingTop(), right, view.getPaddingBottom());
    }
}
