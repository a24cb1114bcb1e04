/*
 * Passes the annotations to the superclass and keeps the corresponding-property argument in field
 * b; both arguments are checked for null after the superclass call.
 */
package teldeza;

import kotlin.jvm.internal.Intrinsics;

public final class jr0 extends Bq0 implements Np0 {
    public final fq0 b;

    public jr0(Hq0 annotations, fq0 correspondingProperty) {
        super(annotations);
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(correspondingProperty, "correspondingProperty");
        this.b = correspondingProperty;
    }
}
