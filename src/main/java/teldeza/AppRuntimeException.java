package teldeza;

import javax.annotation.Nullable;

/**
 * An unchecked exception whose message may be null.
 */
public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(@Nullable String str) {
        super(str);
    }
}
