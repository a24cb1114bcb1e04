/*
 * Exposes the shared default Config, taken from the holder's INSTANCE field.
 */
package teldeza;

public final class Defaults {

	public static final Config DEFAULT_CONFIG = DefaultConfigHolder.INSTANCE;

}
