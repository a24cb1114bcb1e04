/*
 * Lookups of scene class descriptors by name or id, plus an allowance check.
 */
package teldeza;

import java.util.Collection;

public interface GroupQuery {
    Collection<ClassDescriptor> findScenes(FqName fqName);

    boolean isAllowed(FqName fqName, ArgumentKey argumentKey);

    ClassDescriptor findScene(ClassId classId);
}
