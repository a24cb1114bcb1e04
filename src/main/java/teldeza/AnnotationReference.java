/*
 * Wraps a reflected annotation under an argument key and returns it as a new AnnotationArgument on
 * each getArgument call. The key is handed to NamedDeclaration.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;
import java.lang.annotation.Annotation;

public final class AnnotationReference extends NamedDeclaration implements AnnotationAsArgument {
    public final Annotation annotation;

    public AnnotationReference(ArgumentKey name, Annotation annotation) {
        super(name);
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        this.annotation = annotation;
    }

    @Override
    public AnnotationModel getArgument() {
        return new AnnotationArgument(annotation);
    }
}
