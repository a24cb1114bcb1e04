/*
 * Models lifecycle states and the events between them, with abstract observer registration and an
 * atomic reference that starts empty.
 */
package teldeza;

import androidx.lifecycle.LifecycleObserver;
import java.util.concurrent.atomic.AtomicReference;

public abstract class Lifecycle {

    public AtomicReference<Object> scopeRef = new AtomicReference<>();

    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY;

        /* Event that moves up from the given state, or null if there is none */
        public static Event upFrom(State state) {
            // Relies on declaration order: INITIALIZED gives ON_CREATE, CREATED gives ON_START,
            // STARTED gives ON_RESUME, and DESTROYED and RESUMED return null.
            int ordinal = state.ordinal();
            if (ordinal == 1) {
                return ON_CREATE;
            }
            if (ordinal == 2) {
                return ON_START;
            }
            if (ordinal != 3) {
                return null;
            }
            return ON_RESUME;
        }

        public State getTargetState() {
            // Case numbers are event ordinals, so reordering the enum changes results: ON_CREATE
            // and ON_STOP lead to CREATED, ON_START and ON_PAUSE to STARTED, and ON_ANY throws.
            switch (ordinal()) {
                case 0:
                case 4:
                    return State.CREATED;
                case 1:
                case 3:
                    return State.STARTED;
                case 2:
                    return State.RESUMED;
                case 5:
                    return State.DESTROYED;
                default:
                    throw new IllegalArgumentException(this + " has no target state");
            }
        }
    }

    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED;

        public boolean isAtLeast(State state) {
            // Compares by declaration order, so RESUMED.isAtLeast(STARTED) is true and DESTROYED
            // is below every other state.
            return compareTo(state) >= 0;
        }
    }

    public abstract void addObserver(LifecycleObserver observer);

    public abstract void removeObserver(LifecycleObserver observer);
}
