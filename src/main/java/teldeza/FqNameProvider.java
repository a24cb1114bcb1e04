/*
 * Named element that also exposes a short name and a class id.
 */
package teldeza;

public interface FqNameProvider extends Named2 {
    ArgumentKey getShortName();

    ClassId getClassId();
}
