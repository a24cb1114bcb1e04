/*
 * Anything that can supply a NamedConfig through getConfig().
 */
package teldeza;

public interface Host {
  NamedConfig getConfig();
}
