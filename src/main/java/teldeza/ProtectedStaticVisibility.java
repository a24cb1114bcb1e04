/*
 * Singleton Visibility named protected_static that normalizes to JavaVisibilities.g.c and displays
 * as protected with a protected static note.
 */
package teldeza;

public final class ProtectedStaticVisibility extends Visibility {
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility();

    public ProtectedStaticVisibility() {
        super("protected_static", true);
    }

    @Override
    public Visibility normalize() {
        return JavaVisibilities.g.c;
    }

    @Override
    public String getDisplayName() {
        return "protected/*protected static*/";
    }
}
