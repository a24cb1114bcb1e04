/*
 * Adapts ViewPager2 scroll callbacks to a PageChangeHelper. Only onPageScrolled is overridden, so
 * page selection and scroll-state events are not forwarded.
 */
package teldeza;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Forwards events like {@link ViewPager2.OnPageChangeCallback#onPageScrolled(int, float, int)}
 * to {@link PageChangeHelper#onPageScrolled(int, float)}.
 */
public final class PageChangeForwarder extends ViewPager2.OnPageChangeCallback {

    public final PageChangeHelper helper;

    public PageChangeForwarder(PageChangeHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // positionOffsetPixels is dropped; the helper receives only the page index and the
        // fractional offset.
        helper.onPageScrolled(position, positionOffset);
    }
}
