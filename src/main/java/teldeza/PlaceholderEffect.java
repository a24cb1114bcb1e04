/*
 * Declares an effect hook over a path and three float values.
 */
package teldeza;

public class PlaceholderEffect {
    public void applyEffect(EffectPath path, float offset, float fraction, float size) {
        throw null;
    }
}
