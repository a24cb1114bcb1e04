/*
 * Marker interface that adds nothing to Closeable's close contract.
 */
package teldeza;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
