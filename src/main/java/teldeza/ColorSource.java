/*
 * Declares an OwnerClass that can also return its ColorSourceData.
 */
package teldeza;

public interface ColorSource extends OwnerClass {

    ColorSourceData getColorSource();
}
