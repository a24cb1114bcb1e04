/*
 * Version number of three components, each 0..255, packed into one int so that ordering, equality
 * and hashing all work on that single value.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class Version2 implements Comparable {

    public static final Version2 BASE_VERSION = new Version2(1, 5, 0);

    public final int major;
    public final int minor;
    public final int patch;
    // All three components packed into one int for comparison
    public final int packed;

    /**
     * Any component outside 0..255 throws IllegalArgumentException naming all three, since a
     * larger value would spill into the next component's bits.
     */
    public Version2(int version1, int version2, int version3) {
        this.major = version1;
        this.minor = version2;
        this.patch = version3;

        int others = 0;
        if (version1 >= 0) {
            if (255 >= version1) {
                if (version2 >= 0) {
                    if (255 >= version2) {
                        if (version3 >= 0) {
                            if (255 >= version3) {
                                others = 1;
                            }
                        }
                    }
                }
            }
        }
        if (!(others != 0)) {
            throw new IllegalArgumentException(("Version components are out of range: " + version1 + "." + version2 + "." + version3).toString());
        }
        // Example: 1.5.0 packs to (1 << 16) + (5 << 8) + 0 = 65536 + 1280 = 66816.
        this.packed = (version1 << 16) + (version2 << 8) + version3;
    }

    @Override
    public int compareTo(Object obj) {
        Version2 other = (Version2) obj;
        RuntimeChecks.checkParameter(other, "other");
        // Packed values stay within 0..16777215, so the subtraction cannot overflow and its sign
        // gives the order.
        return this.packed - other.packed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version2 version = (Version2) (!(obj instanceof Version2) ? null : obj);
        if (version != null) {
            return this.packed == version.packed;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.packed;
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
