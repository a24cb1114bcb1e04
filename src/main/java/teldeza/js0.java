/*
 * A shared single instance whose p() takes a Class, keeps its simple name only when Nw0.p accepts
 * it, and then returns Nw0.o of that name, or null otherwise.
 */
package teldeza;

public final class js0 extends Jm0 implements om0 {
    public static final js0 b = new js0();

    @Override
    public Object p(Object obj) {
        Class<?> cls = (Class<?>) obj;
        String simpleName = cls.getSimpleName();
        if (!Nw0.p(simpleName)) {
            simpleName = null;
        }
        if (simpleName != null) {
            return Nw0.o(simpleName);
        }
        return null;
    }

    public js0() {
        super(1);
    }
}
