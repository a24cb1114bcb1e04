/*
 * Exposes one DefaultInstance as a shared static field, created when this class is initialized.
 */
package teldeza;

public final class DefaultHolder {
   public static final DefaultInstance shared = new DefaultInstance();
}
