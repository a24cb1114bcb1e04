package teldeza;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import java.util.List;

/**
 * Only applyCommands suspends; clear and contains return immediately.
 */
public interface HueTargetCommands {
    // Suspending call; the result is delivered through the continuation.
    Object applyCommands(HueTarget hueTarget, List<? extends HueCommand> hueCommands, Continuation<? super Unit> continuation);

    void clear(HueTarget hueTarget);

    boolean contains(HueTarget hueTarget);
}
