package teldeza;

/**
 * Holds no state or behaviour; each instance is interchangeable with any other.
 */
public final class EmptyMarker2 {
   public EmptyMarker2() {
   }
}
