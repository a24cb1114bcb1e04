/*
 * Immutable set of four int edges with value equality, a shared all-zero EMPTY instance and a
 * locale-fixed text form.
 */
package teldeza;

import java.util.Locale;

public class ViewDimensions {
    public static final ViewDimensions EMPTY = new ViewDimensions(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ViewDimensions(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The exact class is compared, so an instance of a subclass never equals a ViewDimensions,
        // even with the same edges.
        if (other == null || ViewDimensions.class != other.getClass()) return false;
        ViewDimensions that = (ViewDimensions) other;
        if (this.left != that.left) return false;
        if (this.top != that.top) return false;
        if (this.right != that.right) return false;
        return this.bottom == that.bottom;
    }

    @Override
    public int hashCode() {
        // For example, edges 1, 2, 3, 4 give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
        int result = this.left;
        result = 31 * result + this.top;
        result = 31 * result + this.right;
        result = 31 * result + this.bottom;
        return result;
    }

    @Override
    public String toString() {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        return String.format(Locale.US, "ViewDimensions{left=%d, top=%d, right=%d, bottom=%d}",
                this.left, this.top, this.right, this.bottom);
    }
}
