/*
 * A data binding for a layout that shows its section view and gives it one fixed state; it has no
 * variables and no observed fields. A single dirty bit in pendingFlags, guarded by synchronizing
 * on this, is set by the constructor and by invalidateAll. executeBindings takes and clears that
 * bit before applying the state.
 */
package teldeza;

import app.fenlalia.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.databinding.DataBindingComponent;

public class SectionBinding extends BaseSectionBinding {
    /**
     * Maps the section_fragment view id to binding slot 1 for mapBindings.
     */
    public static final SparseIntArray SECTION_IDS = new SparseIntArray();

    public long pendingFlags;

    static {
        SECTION_IDS.put(R.id.section_fragment, 1);
    }

    public SectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array from the root view, and the private constructor casts
        // its entries to a FrameLayout and a FragmentContainerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, SECTION_IDS));
    }

    private SectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (FragmentContainerView) bindings[1]);
        pendingFlags = -1;
        this.section.setTag(null);
        // Tagging the root with this binding lets data binding find the binding again from the
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long pendingFlags = 0;

        synchronized (this) {
            pendingFlags = this.pendingFlags;
            // The flags are cleared while the lock is held, so an invalidateAll that runs after
            // this point sets the bit again and is not lost.
            this.pendingFlags = 0;
        }

        if ((pendingFlags & 1L) != 0) {
            BindingAdapters.setVisible(this.section, true);

            BindingAdapters.applySectionState(
                    this.section,
                    false,
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false
            );

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int fieldId, Object target, int fieldChangeFlag) {
        return false;
    }
}
