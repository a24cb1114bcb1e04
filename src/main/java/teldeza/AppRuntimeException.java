/*
 * An unchecked exception that can be built with or without a message; neither constructor takes a
 * cause.
 */
package teldeza;

import javax.annotation.Nullable;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException() {
    }

    public AppRuntimeException(@Nullable String str) {
        super(str);
    }
}
