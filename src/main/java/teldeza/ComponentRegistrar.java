package teldeza;

import com.google.firebase.components.Component;
import java.util.List;

/**
 * The wildcard lets one list mix components with different type arguments.
 */
public interface ComponentRegistrar {
  /**
   * Returns the list of components to register.
   */
  List<Component<?>> getComponents();
}
