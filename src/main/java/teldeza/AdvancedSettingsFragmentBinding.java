/*
 * Inflates advanced_settings_fragment and keeps typed references to its app bar, its toolbar and
 * the container for the settings list.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.jalbenix.fenlalia.R;

/** Binding of advanced_settings_fragment: the advanced settings' toolbar over their list's container. */
public class AdvancedSettingsFragmentBinding extends SimpleBinding {
    public final AppBarLayout settingsAppbar;
    public final Toolbar settingsToolbar;
    public final FrameLayout settingsContainer;

    public AdvancedSettingsFragmentBinding(Object component, View root) {
        super(component, root);
        settingsAppbar = find(R.id.settings_appbar);
        settingsToolbar = find(R.id.settings_toolbar);
        settingsContainer = find(R.id.settings_container);
    }

    /**
     * parent and attachToParent go to LayoutInflater unchanged: parent supplies the root's layout
     * params, and with attachToParent true the inflater returns parent, which then becomes this
     * binding's root.
     */
    public static AdvancedSettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new AdvancedSettingsFragmentBinding(null, inflater.inflate(R.layout.advanced_settings_fragment, parent, attachToParent));
    }
}
