/*
 * Holds the views of the bridges list layout, each looked up by id in the constructor, and the
 * BridgesViewModel variable. inflate inflates bridges_fragment through PlainViewBinding and wraps
 * the result. Unlike the details binding, this one subscribes nothing to its view model. The
 * screen's listeners use its public fields directly; for example, SpeedDialListener closes
 * speedDial after an action.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jalbenix.fenlalia.R;
import com.leinardi.android.speeddial.SpeedDialView;

/** The binding of layout/bridges_fragment; variable viewModel. */
public class BridgesFragmentBinding extends PlainViewBinding {
    public final CoordinatorLayout coordinator;
    public final AppBarLayout bridgesAppbar;
    public final Toolbar bridgesToolbar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    /**
     * Three Lottie views are kept apart here: the push-link button hint, the progress animation
     * and, inside llSearching, the searching animation.
     */
    public final LottieAnimationView lavPressPushlinkButton;
    public final LottieAnimationView lavProgress;
    public final LinearLayout llSearching;
    public final LottieAnimationView lavSearching;
    /**
     * Two extended buttons and a speed dial are exposed separately, so each can be shown, hidden
     * or given a listener on its own.
     */
    public final ExtendedFloatingActionButton secondaryFab;
    public final ExtendedFloatingActionButton primaryFab;
    public final SpeedDialView speedDial;
    public BridgesViewModel viewModel;

    protected BridgesFragmentBinding(View root) {
        super(root);
        // findViewById returns null for an id missing from the layout, so a field stays null if
        // bridges_fragment lacks that view.
        coordinator = root.findViewById(R.id.coordinator);
        bridgesAppbar = root.findViewById(R.id.bridges_appbar);
        bridgesToolbar = root.findViewById(R.id.bridges_toolbar);
        recyclerView = root.findViewById(R.id.recycler_view);
        contentLayout = root.findViewById(R.id.content_layout);
        lavPressPushlinkButton = root.findViewById(R.id.lav_press_pushlink_button);
        lavProgress = root.findViewById(R.id.lav_progress);
        llSearching = root.findViewById(R.id.ll_searching);
        lavSearching = root.findViewById(R.id.lav_searching);
        secondaryFab = root.findViewById(R.id.secondary_fab);
        primaryFab = root.findViewById(R.id.primary_fab);
        speedDial = root.findViewById(R.id.speed_dial);
    }

    public static BridgesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new BridgesFragmentBinding(inflate(inflater, R.layout.bridges_fragment, parent, attachToParent));
    }

    /**
     * Only stores the view model. Nothing observes it here, so the order of this call and the
     * lifecycle owner's setup does not matter to this binding.
     */
    public void setViewModel(BridgesViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
