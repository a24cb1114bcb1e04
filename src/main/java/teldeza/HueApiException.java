/*
 * An I/O exception type that carries only an optional, possibly null, message.
 */
package teldeza;

import java.io.IOException;

import javax.annotation.Nullable;

public final class HueApiException extends IOException {
	public HueApiException(@Nullable String message) {
		super(message);
	}
}
