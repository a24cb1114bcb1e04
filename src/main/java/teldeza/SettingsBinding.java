/*
 * Finds the settings_fragment views by id when the binding is built, so they are set once and
 * never rebound.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.jalbenix.fenlalia.R;

/** Binding of settings_fragment: the settings list under its toolbar. */
public class SettingsBinding extends SimpleBinding {
    public final View preferencesRoot;
    public final AppBarLayout preferencesAppbar;
    public final Toolbar preferencesToolbar;
    public final RecyclerView preferenceList;

    public SettingsBinding(Object component, View root) {
        super(component, root);
        // This is the root view itself, not a lookup.
        preferencesRoot = root;
        // find casts without a check. An id that is absent from the layout leaves the field null.
        preferencesAppbar = find(R.id.preferences_appbar);
        preferencesToolbar = find(R.id.preferences_toolbar);
        preferenceList = find(R.id.preference_list);
    }

    /**
     * Wraps the inflated layout with no binding component.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SettingsBinding(null, inflater.inflate(R.layout.settings_fragment, parent, attachToParent));
    }
}
