package teldeza;

/** Ids of the bindable properties that the view models notify by name. */
public final class BR {
    public static final int dirty = 40;
    public static final int mode = 42;
}
