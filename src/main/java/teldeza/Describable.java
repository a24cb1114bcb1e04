/*
 * Declares getters for an ArgumentKey-to-ArgumentValue map, owner class, PathBase type and an aB0
 * value.
 */
package teldeza;

import java.util.Map;

public interface Describable {
    Map<ArgumentKey, ArgumentValue<?>> getArguments();

    aB0 getVisibility();

    OwnerClass getOwnerClass();

    PathBase getType();
}
