/*
 * Resources subclass whose protected constructor passes null to its superclass; DEFAULT is zero.
 */
package teldeza;

import android.content.res.Resources;

public class PlaceholderResources extends Resources {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    protected PlaceholderResources() {
        super(null);
    }
}
