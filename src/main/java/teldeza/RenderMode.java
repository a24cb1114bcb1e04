/*
 * Enumerates three render modes; the constructor takes no data.
 */
package teldeza;

public enum RenderMode {
  RENDER_OVERRIDE,
  RENDER_OPEN,
  RENDER_OPEN_OVERRIDE;

  RenderMode() {
  }
}
