/*
 * Holds a fixed set of class ids, built once during class initialization from six annotation
 * names. LinkedHashSet keeps the list's order when iterating and collapses any duplicate ids.
 */
package teldeza;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class SupportedTargets
{
    /**
     * This field is always null; the set is reached statically.
     */
    public static final SupportedTargets instance = null;
    public static final Set<ClassId> supportedTargets;

    static {
        final Iterable<FqName> iterable = (Iterable<FqName>)CollectionsKt.listOf(new FqName[] { AnnotationNames.first, AnnotationNames.eighth, AnnotationNames.ninth, AnnotationNames.third, AnnotationNames.fourth, AnnotationNames.sixth });
        final LinkedHashSet<ClassId> set = new LinkedHashSet<>();
        for (final FqName fqName : iterable) {
            set.add(ClassId.l(fqName));
        }
        supportedTargets = set;
    }
}
