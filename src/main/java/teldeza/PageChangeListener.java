/*
 * Maps the intro pager's selected page to a setup step and pushes that step into the activity's
 * view model. Pages 0 to 2 give GetStarted. Page 3 gives Connect when the connection state is
 * NoConnection, and Done otherwise. Any later page gives Done.
 */
package teldeza;

import androidx.viewpager2.widget.ViewPager2;

import com.jalbenix.fenlalia.intro.IntroActivity;

import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final IntroActivity activity;

    public PageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        IntroViewModel.SetupStep step;
        IntroActivity current = this.activity;
        int noConnection = 0;
        Objects.requireNonNull(current);
        current = this.activity;
        switch(i) {
            case 0:
            case 1:
            case 2:
                step = IntroViewModel.SetupStep.GetStarted;
                break;
            case 3:
                // The state is read at the moment of selection, so page 3 can give a different
                // step each time it is shown.
                if (this.activity.getViewModel().getConnectionState().getValue() == ConnectionState3.NoConnection) {
                    noConnection = 1;
                }

                // The flag here is only ever 0 or 1, so the NoWhenBranchMatchedException branch is
                // not reached.
                if (noConnection != 1) {
                    if (noConnection != 0) {
                        throw new NoWhenBranchMatchedException();
                    }

                    step = IntroViewModel.SetupStep.Done;
                    break;
                } else {
                    step = IntroViewModel.SetupStep.Connect;
                    break;
                }
            default:
                step = IntroViewModel.SetupStep.Done;
        }

        // The step is set only when it differs from the current one, so selecting a page that maps
        // to the same step writes nothing.
        if (current.getViewModel().getStep().getValue() != step) {
            this.activity.getViewModel().setStep(step);
        }

    }
}
