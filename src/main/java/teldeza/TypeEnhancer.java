/*
 * Hook that may replace the computed type of a class identified by a ClassId. The nested
 * NoOpTypeEnhancer singleton checks both arguments for null and returns the given type unchanged.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public interface TypeEnhancer {
    ExtensionReceiver enhance(ClassId classId, ExtensionReceiver extensionReceiver);

    public static final class NoOpTypeEnhancer implements TypeEnhancer {
        public static final NoOpTypeEnhancer INSTANCE = new NoOpTypeEnhancer();

        @Override
        public ExtensionReceiver enhance(ClassId classId, ExtensionReceiver extensionReceiver) {
            Intrinsics.checkNotNullParameter(classId, "classId");
            Intrinsics.checkNotNullParameter(extensionReceiver, "computedType");
            return extensionReceiver;
        }
    }
}
