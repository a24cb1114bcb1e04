/*
 * Two keys created from the shared registry when the class loads, plus a null NONE.
 */
package teldeza;

public final class KeyConstants {
	public static final KeyConstants NONE = null;
	public static final KeyRegistry.Key DEFAULT_KEY = KeyRegistry.SHARED.createKey();
	public static final KeyRegistry.Key FALLBACK_KEY = KeyRegistry.SHARED.createKey();
}
