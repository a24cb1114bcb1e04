/*
 * Inflates activity_main and keeps typed references to its three section containers, an anchor
 * view and the bottom navigation view.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalbenix.fenlalia.R;

/** Binding of activity_main: the home screen's three sections and their bottom navigation. */
public class ActivityMainBinding extends SimpleBinding {
    public final FragmentContainerView sectionHome;
    public final FragmentContainerView sectionScenes;
    public final FragmentContainerView sectionSettings;
    /**
     * Typed as a plain View, so callers get no widget-specific methods without a cast.
     */
    public final View anchor;
    public final BottomNavigationView navigation;

    public ActivityMainBinding(Object component, View root) {
        super(component, root);
        sectionHome = find(R.id.section_home);
        sectionScenes = find(R.id.section_scenes);
        sectionSettings = find(R.id.section_settings);
        anchor = find(R.id.anchor);
        navigation = find(R.id.navigation);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and a null component; the root is attached to nothing until the
        // caller places it.
        return new ActivityMainBinding(null, inflater.inflate(R.layout.activity_main, null, false));
    }
}
