/*
 * Declares four lookups that add constructors, functions, nested classes and functions matching a
 * name to a given class descriptor. NoOpProvider is a shared implementation that adds nothing.
 * Each NoOpProvider method checks its arguments for null through Kotlin's Intrinsics, throwing if
 * one is missing, and then returns the shared empty list, so callers can iterate the result
 * without a null check.
 */
package teldeza;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;

public interface AdditionalClassPartsProvider {

    Collection<PathBase> getConstructors(ClassDescriptor classDescriptor);

    Collection<ArgumentKey> getFunctions(ClassDescriptor classDescriptor);

    Collection<NestedClassDescriptor> getNestedClasses(ClassDescriptor classDescriptor);

    Collection<ExtendedScope> getFunctionsByName(ArgumentKey name, ClassDescriptor classDescriptor);

    public static final class NoOpProvider implements AdditionalClassPartsProvider {
        /**
         * A single shared instance is enough because the class keeps no state.
         */
        public static final NoOpProvider INSTANCE = new NoOpProvider();

        @Override
        public Collection<PathBase> getConstructors(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<ArgumentKey> getFunctions(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<NestedClassDescriptor> getNestedClasses(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }

        @Override
        public Collection<ExtendedScope> getFunctionsByName(ArgumentKey name, ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return EmptyList.INSTANCE;
        }
    }
}
