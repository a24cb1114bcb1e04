/*
 * Holds a single shared FqName constant built from a fixed dotted name.
 */
package teldeza;

public final class PlatformDependentNames {

    public static final FqName platformDependentPackage = new FqName("kotlin.internal.PlatformDependent");
}
