/*
 * Immutable trio of a label, a description and an icon name.
 */
package teldeza;

public class ThemeSpec {
    public final String label;
    public final String description;
    public final String iconName;

    public ThemeSpec(String label, String description, String iconName, float f) {
        this.label = label;
        this.description = description;
        this.iconName = iconName;
    }
}
