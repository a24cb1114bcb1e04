/*
 * Models a collection of annotation descriptors that can be iterated, searched by fully qualified
 * name and tested for emptiness. The companion holds one shared empty collection and a factory
 * method that returns it for an empty list and wraps any other list in ListAnnotations.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.List;

public interface Annotations extends Iterable<Describable>, MappedMarker {
    Companion COMPANION = Companion.INSTANCE;

    Describable findAnnotation(FqName fqName);

    boolean hasAnnotation(FqName fqName);

    boolean isEmpty();

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final Annotations EMPTY = new Annotations() {
            @Override
            public Describable findAnnotation(FqName fqName) {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                // The shared empty collection has nothing to find, so every lookup returns null
                // after the name is checked for null.
                return null;
            }

            @Override
            public boolean hasAnnotation(FqName fqName) {
                return KotlinUtils.hasAnnotation(this, fqName);
            }

            @Override
            public boolean isEmpty() {
                return true;
            }

            public Iterator<Describable> iterator() {
                return NoElementsIterator.INSTANCE;
            }

            public String toString() {
                return "EMPTY";
            }
        };

        public final Annotations create(final List<? extends Describable> annotations) {
            Intrinsics.checkNotNullParameter(annotations, "annotations");
            // Example: an empty list returns the same EMPTY object on every call, so no wrapper is
            // allocated; a list of two descriptors gets a new ListAnnotations.
            return (annotations.isEmpty() ? EMPTY : new ListAnnotations(annotations));
        }
    }
}
