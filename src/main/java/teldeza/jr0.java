package teldeza;

public final class jr0 extends Bq0 implements Np0 {
    public final fq0 b;

    /**
     * Keeps the property this element corresponds to; both arguments go through Im0.e first.
     */
    public jr0(Hq0 annotations, fq0 correspondingProperty) {
        super(annotations);
        Im0.e(annotations, "annotations");
        Im0.e(correspondingProperty, "correspondingProperty");
        this.b = correspondingProperty;
    }
}
