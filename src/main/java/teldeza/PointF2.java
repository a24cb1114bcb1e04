/*
 * A mutable pair of float x and y coordinates, both zero by default.
 */
package teldeza;

public class PointF2 {
    public float posX;

    public float posY;

    public PointF2() {};
    
    public PointF2(float x, float y) {
        this.posX = x;
        this.posY = y;
    };
    
}
