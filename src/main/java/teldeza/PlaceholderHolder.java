/*
 * Empty final class with no members, holding no state or behavior.
 */
package teldeza;

public final class PlaceholderHolder {}
