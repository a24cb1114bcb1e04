/*
 * Marker interface that adds no members to DataSourceBase.
 */
package teldeza;

public interface DataSourceMarker extends DataSourceBase {
    
}
