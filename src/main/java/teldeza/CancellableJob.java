/*
 * Extends the coroutine Job interface with one method that returns a CancellationException.
 */
package teldeza;

import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {
   CancellationException getCancellationException();
}
