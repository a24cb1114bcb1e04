/*
 * Holds typed references to the views of the bridge search page, looked up once by id when the
 * binding is built, plus the view model set on it.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.jalbenix.fenlalia.R;
import com.leinardi.android.speeddial.SpeedDialView;

/** The binding of layout/intro_screen_bridge_results; variable vm. */
public class IntroScreenBridgeResultsBinding extends PlainViewBinding {
    public final RecyclerView recyclerView;
    public final Button btnSearch;
    public final ExtendedFloatingActionButton btnCancelSearch;
    public final SpeedDialView speedDial;
    public final LottieAnimationView lavProgress;
    public final LinearLayout llPushLinking;
    public final LottieAnimationView lavPressPushlinkButton;
    public final LinearLayout llSearching;
    public final LottieAnimationView lavSearching;
    public IntroViewModel vm;

    protected IntroScreenBridgeResultsBinding(View root) {
        super(root);
        // Each lookup happens once, here; a field stays null if the inflated layout has no view
        // with that id, and nothing looks it up again.
        recyclerView = root.findViewById(R.id.recycler_view);
        btnSearch = root.findViewById(R.id.btn_search);
        btnCancelSearch = root.findViewById(R.id.btn_cancel_search);
        speedDial = root.findViewById(R.id.speed_dial);
        lavProgress = root.findViewById(R.id.lav_progress);
        llPushLinking = root.findViewById(R.id.ll_push_linking);
        lavPressPushlinkButton = root.findViewById(R.id.lav_press_pushlink_button);
        llSearching = root.findViewById(R.id.ll_searching);
        lavSearching = root.findViewById(R.id.lav_searching);
    }

    public static IntroScreenBridgeResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates intro_screen_bridge_results through the base class, attached to parent only
        // when asked, and wraps the resulting root view.
        return new IntroScreenBridgeResultsBinding(inflate(inflater, R.layout.intro_screen_bridge_results, parent, attachToParent));
    }

    public void setVm(IntroViewModel vm) {
        // Only stores the view model; this class does not push its state into the views.
        this.vm = vm;
    }
}
