/*
 * Inflates activity_intro and holds typed references to its two button rows, four buttons, view
 * pager and dots indicator, plus the view model handed over through setVm.
 */
package teldeza;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.jalbenix.fenlalia.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** The binding of layout/activity_intro; variable vm. */
public class ActivityIntroBinding extends PlainViewBinding {
    public final LinearLayout primaryLayout;
    public final LinearLayout secondaryLayout;
    public final Button btnBack;
    public final Button btnSkip;
    public final Button btnNext;
    public final Button btnDone;
    public final ViewPager2 viewPager;
    public final DotsIndicator dotsIndicator;
    public IntroViewModel vm;

    /**
     * Each view is found by id on the root; an id missing from the layout leaves its field null.
     */
    protected ActivityIntroBinding(View root) {
        super(root);
        primaryLayout = root.findViewById(R.id.primary_layout);
        secondaryLayout = root.findViewById(R.id.secondary_layout);
        btnBack = root.findViewById(R.id.btn_back);
        btnSkip = root.findViewById(R.id.btn_skip);
        btnNext = root.findViewById(R.id.btn_next);
        btnDone = root.findViewById(R.id.btn_done);
        viewPager = root.findViewById(R.id.view_pager);
        dotsIndicator = root.findViewById(R.id.dots_indicator);
    }

    public static ActivityIntroBinding inflate(LayoutInflater inflater) {
        return new ActivityIntroBinding(inflate(inflater, R.layout.activity_intro, null, false));
    }

    /**
     * Only stores the view model: nothing is notified or rebound, so the views change only where
     * code reads vm itself.
     */
    public void setVm(IntroViewModel vm) {
        this.vm = vm;
    }
}
