/*
 * Lists two color spaces, SRGB and DISPLAY_P3.
 */
package teldeza;

public enum ColorSpace {
   SRGB,
   DISPLAY_P3;
}
