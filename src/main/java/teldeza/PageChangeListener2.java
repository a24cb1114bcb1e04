/*
 * Subclass of ViewPager2.g that stores a LinearLayoutManager given at construction and overrides
 * methods a, b and c with empty bodies, so these calls do nothing here.
 */
package teldeza;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener2 extends ViewPager2.g {


    public final LinearLayoutManager layoutManager;

    public PageChangeListener2(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void a(int value) {
    }

    @Override
    public void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void c(int value) {
    }
}
