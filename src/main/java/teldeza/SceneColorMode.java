package teldeza;

/** The editor's modes (ColorMode) as the editor's Java listeners name them. */
public final class SceneColorMode {
    public static final ColorMode Custom = ColorMode.Custom;
    public static final ColorMode Color = ColorMode.Color;
    public static final ColorMode Whites = ColorMode.Whites;

    private SceneColorMode() {
    }
}
