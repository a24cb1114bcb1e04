/*
 * Adds a DataSourceMarker accessor on top of the Named2 contract.
 */
package teldeza;

public interface NamedDescriptor extends Named2 {
    DataSourceMarker getSource();
}
