/*
 * Single shared instance of the LocalazyBase subclass.
 */
package teldeza;

public final class Singleton extends LocalazyBase {

    public static final Singleton INSTANCE = new Singleton();
}
