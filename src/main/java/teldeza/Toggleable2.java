/*
 * A HueCommand with an enabled flag and a LightMode config, both readable and settable.
 */
package teldeza;

public interface Toggleable2 extends HueCommand {

  boolean isEnabled();

  void setEnabled(boolean enabled);

  LightMode getConfig();

  void setConfig(LightMode config);
}
