/*
 * c() reads the supplier held in the wrapped object's field h, calls it once and then sets h to
 * null, so a second call finds null and throws an AssertionError.
 */
package teldeza;

public final class jp0 extends Jm0 implements dm0 {
    public final ip0 b;

    @Override
    public Object c() {
        dm0<ip0.b> function0 = this.b.h;
        if (function0 == null) {
            throw new AssertionError("JvmBuiltins instance has not been initialized properly");
        }
        ip0.b value = function0.c();
        this.b.h = null;
        return value;
    }

    public jp0(ip0 builtIns) {
        super(0);
        this.b = builtIns;
    }
}
