/*
 * Contract for a data source that hands out its Options object.
 */
package teldeza;

public interface ConfigProvider extends DataSourceMarker {
  public Options getOptions();
}
