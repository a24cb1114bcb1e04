/*
 * Supplies a primary filter type and the full list of filter types.
 */
package teldeza;

import java.util.List;

public interface ItemSource {
    FilterType getPrimary();
    List<FilterType> getAll();
}
