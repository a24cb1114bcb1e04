/*
 * An immutable bundle of five flags, a parent, a keep flag, two fallback references and a last
 * flag, built only through a constructor that substitutes defaults chosen by a bit mask.
 */
package teldeza;

public final class RenderOptions {
    /**
     * Mask 1023 sets all ten bits. flag1 and flag2 become true, flag3 to flag5 false, parent null
     * and keepFlag true. Both fallbacks take the now-null parent, and flagLast becomes false.
     */
    public static final RenderOptions DEFAULT = new RenderOptions(false, false, false, false, false, null, false, null, null, false, 1023);
    /**
     * Mask 511 leaves bit 0x200 clear, so flagLast keeps the passed true; everything else matches
     * DEFAULT.
     */
    public static final RenderOptions ENABLED_ALL = new RenderOptions(false, false, false, false, false, null, false, null, null, true, 511);
    /**
     * Mask 988 leaves bits 1, 2 and 0x20 clear, so flag1 and flag2 stay false and parent stays
     * DEFAULT, which both fallbacks then copy. DEFAULT must be initialised above this line.
     */
    public static final RenderOptions PARTIAL = new RenderOptions(false, false, false, false, false, RenderOptions.DEFAULT, false, null, null, false, 988);
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final RenderOptions parent;
    public final boolean keepFlag;
    public final RenderOptions fallback;
    public final RenderOptions fallbackParent;
    public final boolean flagLast;

    // each set bit of mask replaces the matching argument with its default
    public RenderOptions(boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, RenderOptions parent, boolean keepFlag, RenderOptions fallback, RenderOptions fallbackParent, boolean flagLast,
                         int mask) {
        if ((mask & 1) != 0) {
            flag1 = true;
        }
        if ((mask & 2) != 0) {
            flag2 = true;
        }
        if ((mask & 4) != 0) {
            flag3 = false;
        }
        if ((mask & 8) != 0) {
            flag4 = false;
        }
        if ((mask & 0x10) != 0) {
            flag5 = false;
        }
        if ((mask & 0x20) != 0) {
            parent = null;
        }
        boolean keep = (mask & 0x40) != 0 ? true : keepFlag;
        // Uses parent after the 0x20 step, so a nulled parent also makes these fallbacks null.
        RenderOptions fallbackValue = (mask & 0x80) != 0 ? parent : fallback;
        RenderOptions fallbackParentValue = (mask & 0x100) != 0 ? parent : fallbackParent;
        boolean last = (mask & 0x200) != 0 ? false : flagLast;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.parent = parent;
        this.keepFlag = keep;
        this.fallback = fallbackValue;
        this.fallbackParent = fallbackParentValue;
        this.flagLast = last;
    }
}
