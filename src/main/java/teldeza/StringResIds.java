/*
 * Integer constants for the string resources bridge_connected, group,
 * mtrl_badge_content_description, room and zone.
 */
package teldeza;

public final class StringResIds {

    public static final int bridge_connected = 2131820544;

    public static final int group = 2131820545;

    public static final int mtrl_badge_content_description = 2131820546;

    public static final int room = 2131820547;
    public static final int zone = 2131820548;
}
