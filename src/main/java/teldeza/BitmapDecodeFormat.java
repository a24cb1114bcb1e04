/*
 * Two bitmap decode preferences, with DEFAULT fixed to PREFER_ARGB_8888.
 */
package teldeza;

public enum BitmapDecodeFormat {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    BitmapDecodeFormat() { }

    public static final BitmapDecodeFormat DEFAULT = PREFER_ARGB_8888;
}
