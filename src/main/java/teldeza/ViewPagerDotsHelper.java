/*
 * Connects a dots indicator to a ViewPager2. It reports the item count and current item from the
 * pager and its adapter, and moves the pager on request. It also registers or removes a
 * PageChangeForwarder that relays scroll progress to the indicator's helper. Register with d()
 * before removing with b().
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

/**
 * Default implementation of interface which provides ViewPager specific logic for Indicator.
 */
public final class ViewPagerDotsHelper implements BaseDotsIndicator.a {

    public final BaseDotsIndicator indicator;
    public final ViewPager2 pager;

    public ViewPager2.OnPageChangeCallback pageCallback;

    public ViewPagerDotsHelper(BaseDotsIndicator indicator, ViewPager2 pager) {
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public boolean isEmpty() {

        return isEmpty(indicator, pager);
    }

    /**
     * Only an attached adapter with zero items counts as empty. A null pager or a missing adapter
     * gives false.
     */
    private boolean isEmpty(BaseDotsIndicator dotsIndicator, ViewPager2 viewpager) {
        if (viewpager != null) {
            RecyclerView.Adapter adapter = viewpager.getAdapter();
            if (adapter != null) {
                return adapter.getItemCount() == 0;
            }
        }
        return false;
    }

    @Override
    public boolean e() {

        return e(indicator, pager);
    }

    /**
     * This requires the pager to have an adapter, because getAdapter is not null-checked here.
     */
    private boolean e(BaseDotsIndicator dotsIndicator, ViewPager2 viewpager) {
        return viewpager.getAdapter().getItemCount() > 0;
    }

    @Override
    public int getCount() {
        RecyclerView.Adapter adapter = pager.getAdapter();
        // A pager with no adapter counts as zero pages.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public int a() {
        return pager.getCurrentItem();
    }

    @Override
    public void c(int item, boolean smoothScroll) {
        pager.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void d(PageChangeHelper onPageChangeListenerHelper) {
        Intrinsics.checkParameterIsNotNull(onPageChangeListenerHelper, "onPageChangeListenerHelper");
        // Each call replaces pageCallback, so b() only removes the latest forwarder. Call b()
        // before registering again, or an earlier forwarder remains registered.
        pageCallback = new PageChangeForwarder(onPageChangeListenerHelper);

        pager.registerOnPageChangeCallback(pageCallback);
    }

    @Override
    public void b() {
        // Does nothing until d() has registered a forwarder.
        if (pageCallback != null) {
            pager.unregisterOnPageChangeCallback(pageCallback);
        }
    }

}
