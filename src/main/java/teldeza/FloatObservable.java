/*
 * Holds an enabled flag defaulting to false, a set of float-change listeners and a map of
 * NamedValue entries keyed by string.
 */
package teldeza;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FloatObservable {
    public boolean enabled = false;
    public final Set<ValueListener> listeners = new ListenerSet<>();
    public final Map<String, NamedValue> namedValues = new HashMap();

    public interface ValueListener {
        void onValueChanged(float f);
    }
}
