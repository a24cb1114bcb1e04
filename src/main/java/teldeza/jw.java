/*
 * Builds three kw values by calling l() on the px argument's c, d and e, passes each to the host's
 * e(), and adds itself to each one's list a. When c() is called on it, the call is forwarded to
 * every entry of b in order. d() ignores its arguments.
 */
package teldeza;

import java.util.ArrayList;
import java.util.List;

public class jw implements Tv, kw.b {
    public final List<kw.b> b = new ArrayList<>();
    public final boolean a;
    public final px.a c;
    public final kw<?, Float> d;
    public final kw<?, Float> e;
    public final kw<?, Float> f;

    public jw(rx host, px colorAnimation) {
        this.a = colorAnimation.f;
        this.c = colorAnimation.b;
        this.d = colorAnimation.c.l();
        this.e = colorAnimation.d.l();
        this.f = colorAnimation.e.l();
        host.e(this.d);
        host.e(this.e);
        host.e(this.f);
        this.d.a.add(this);
        this.e.a.add(this);
        this.f.a.add(this);
    }

    @Override
    public void c() {
        // size() is read on each pass, so entries added to b during dispatch are called as well.
        for (int i = 0; i < this.b.size(); i++) {
            this.b.get(i).c();
        }
    }

    @Override
    public void d(List<Tv> list, List<Tv> list2) {
    }
}
