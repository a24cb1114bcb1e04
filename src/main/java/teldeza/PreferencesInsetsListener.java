package teldeza;

import kotlin.reflect.KProperty;
import android.view.View;

import com.jalbenix.fenlalia.home.preferences.PreferencesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesInsetsListener implements ViewBinder {
    public static final PreferencesInsetsListener INSTANCE = new PreferencesInsetsListener();

    @Override
    public final void bind(View view, WindowInsetsData insets, InitialViewState initialState) {
        KProperty<Object>[] properties = PreferencesFragment.delegatedProperties;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(initialState, "initialState");
        // Keep the initial horizontal padding and add the horizontal insets on top
        int left = initialState.padding.left + insets.getLeftInset();
        int right = initialState.padding.right + insets.getRightInset();
        // Top and bottom padding stay as they are.
        view.setPadding(left, view.getPaddingTop(), right, view.getPaddingBottom());
    }
}
