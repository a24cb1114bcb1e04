/*
 * Forwards ViewPager2 page events to a FragmentStateAdapter lifecycle enforcer, so each
 * scroll-state change and each page selection makes it recompute the maximum lifecycle allowed for
 * the adapter's fragments.
 */
package teldeza;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

public class AdapterPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final FragmentStateAdapter.FragmentMaxLifecycleEnforcer adapterCallback;

    public AdapterPageChangeCallback(FragmentStateAdapter.FragmentMaxLifecycleEnforcer lifecycleEnforcer) {
        this.adapterCallback = lifecycleEnforcer;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        this.adapterCallback.updateFragmentMaxLifecycle(false);
    }

    @Override
    public void onPageSelected(int position) {
        this.adapterCallback.updateFragmentMaxLifecycle(false);
    }
}
