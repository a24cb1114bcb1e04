/*
 * Base binding of activity_create_scene: it keeps the section frame and fragment container that a
 * subclass passes in, and inflate builds the concrete SectionBinding from a fresh, unattached
 * inflation.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/** The views of the create-scene activity's layout: its root section and the fragment host. */
public abstract class BaseSectionBinding extends ViewDataBinding {
    public final FrameLayout section;
    public final FrameLayout rootLayout;
    public final FragmentContainerView sectionFragment;

    protected BaseSectionBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout section, FragmentContainerView sectionFragment) {
        super(bindingComponent, root, localFieldCount);
        this.section = section;
        // rootLayout and section are the same FrameLayout under two names; both fields are final,
        // so they never diverge.
        this.rootLayout = section;
        this.sectionFragment = sectionFragment;
    }

    public static BaseSectionBinding inflate(LayoutInflater inflater) {
        return new SectionBinding(null, inflater.inflate(app.fenlalia.R.layout.activity_create_scene, null, false));
    }
}
