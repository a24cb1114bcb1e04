/*
 * Maps a type parameter descriptor to a DescriptorKey; the nested shared resolver returns null for
 * every non-null input.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public interface TypeParameterResolver {
    final class NoOpTypeParameterResolver implements TypeParameterResolver {
        public static final NoOpTypeParameterResolver instance = new NoOpTypeParameterResolver();

        @Override
        public DescriptorKey resolve(TypeParameterDescriptor javaTypeParameter) {
            Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            // A null input throws before reaching this.
            return null;
        }
    }

    DescriptorKey resolve(TypeParameterDescriptor javaTypeParameter);
}
