/*
 * Mutable holder of UI flags, a label and a list of items; it starts disabled, inactive, with an
 * empty label and no items.
 */
package teldeza;

import java.util.ArrayList;
import java.util.List;

public final class UiState {
  public boolean enabled = false;
  public boolean active = false;
  public String label = "";
  public List<String> items = new ArrayList<>();
}
