/*
 * An immutable pair of a result value and the annotations gathered while enhancing it. It has
 * value equality over both fields, and either field may be null.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class EnhancementResult<T> {

    public final T result;
    public final Annotations enhancementAnnotations;

    public EnhancementResult(T result, Annotations enhancementAnnotations) {
        this.result = result;
        this.enhancementAnnotations = enhancementAnnotations;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EnhancementResult)) {
            return false;
        }
        EnhancementResult enhancementResult = (EnhancementResult) other;
        // Both fields are compared null-safely, so two results whose fields are both null are
        // equal.
        if (!Intrinsics.areEqual(this.result, enhancementResult.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enhancementAnnotations, enhancementResult.enhancementAnnotations)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        T t = this.result;
        int iHashCode = 0;
        // The hash is 31 * h(result) + h(annotations), with 0 for null. For example, two null
        // fields give 0.
        int iHashCode2 = (t == null ? 0 : t.hashCode()) * 31;
        Annotations annotations = this.enhancementAnnotations;
        if (annotations != null) {
            iHashCode = annotations.hashCode();
        }
        return iHashCode2 + iHashCode;
    }

    @Override
    public String toString() {
        // The text shows both fields, and a null field prints as "null".
        return "EnhancementResult(result=" + this.result + ", enhancementAnnotations=" + this.enhancementAnnotations + ')';
    }
}
