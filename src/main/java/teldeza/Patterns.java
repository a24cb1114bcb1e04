/*
 * A shared validator for one character that is neither a letter nor a digit.
 */
package teldeza;

public final class Patterns {
    public static final RegexValidator NON_ALPHANUMERIC = new RegexValidator("[^\\p{L}\\p{Digit}]");
}
