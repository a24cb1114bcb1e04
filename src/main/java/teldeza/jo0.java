/*
 * An Error subclass whose message must not be null.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class jo0 extends Error {
    public jo0(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
