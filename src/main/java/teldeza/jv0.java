/*
 * Returns the array element at an integer index, or bv0.b for any index below 0 or above
 * sO.J1(values).
 */
package teldeza;

public final class jv0 extends Jm0 implements om0 {
    public final bv0[] b;

    public jv0(bv0[] values) {
        super(1);
        this.b = values;
    }

    @Override
    public Object p(Object obj) {
        int index = ((Number) obj).intValue();
        bv0[] values = this.b;
        return index >= 0 && index <= sO.J1(values) ? values[index] : bv0.b;
    }
}
